/*
 * Holds the elements from startIndex inclusive to endIndex exclusive of a wrapped sequence, with
 * the bounds checked in the constructor. drop and take narrow the index range on the same wrapped
 * sequence rather than nesting, and iteration goes through SubSequenceIterator.
 */
package sequences;

import cursors.SubSequenceIterator;

import text.ResponseDecoder;

import java.util.Iterator;

public final class SubSequence implements Sequence, Sliceable {

    public final Sequence sequence;

    public final int startIndex;

    public final int endIndex;

    /**
     * A negative bound, or endIndex below startIndex, throws IllegalArgumentException; equal
     * bounds give an empty range.
     */
    public SubSequence(Sequence sequence, int startIndex, int endIndex) {
        this.sequence = sequence;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        if (startIndex < 0) {
            throw new IllegalArgumentException(com.mbridge.msdk.advanced.manager.e_2.e(startIndex, "startIndex should be non-negative, but is ").toString());
        }
        if (endIndex < 0) {
            throw new IllegalArgumentException(com.mbridge.msdk.advanced.manager.e_2.e(endIndex, "endIndex should be non-negative, but is ").toString());
        }
        if (endIndex < startIndex) {
            throw new IllegalArgumentException(ResponseDecoder.formatRange(endIndex, startIndex, "endIndex should be not less than startIndex, but was ", " < ").toString());
        }
    }

    @Override // sequences.Sliceable
    public Sequence drop(int n) {
        // The range 2 to 7 holds 5 elements; drop 2 gives 4 to 7, and dropping 5 or more gives the
        // empty sequence.
        return n >= this.endIndex - this.startIndex ? EmptySequence.INSTANCE : new SubSequence(this.sequence, this.startIndex + n, this.endIndex);
    }

    @Override // sequences.Sliceable
    public Sequence take(int n) {
        // take 3 on the range 2 to 7 gives 2 to 5; taking 5 or more returns this unchanged.
        return n >= this.endIndex - this.startIndex ? this : new SubSequence(this.sequence, this.startIndex, n + this.startIndex);
    }

    @Override // sequences.Sequence
    public Iterator iterator() {
        return new SubSequenceIterator(this);
    }
}
