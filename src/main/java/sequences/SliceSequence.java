/*
 * A drop or take of a wrapped sequence that merges further drop and take calls into one new
 * sequence when the arithmetic allows, rather than stacking wrappers. Iteration goes through
 * SliceIterator, using its constructor with an extra byte argument in the take mode.
 */
package sequences;

import iterators.SliceIterator;

import java.util.Iterator;

/**
 * Mode 0 skips the first {@code count} elements of the wrapped sequence,
 * mode 1 keeps only its first {@code count} elements.
 */
public final class SliceSequence implements Sequence, Sliceable {

    public final int mode;

    public final Sequence sequence;

    public final int count;

    /**
     * Both modes reject a negative count with IllegalArgumentException; a count of 0 is allowed.
     */
    public SliceSequence(Sequence sequence, int count, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.sequence = sequence;
                this.count = count;
                if (count < 0) {
                    throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
                }
                return;
            default:
                this.sequence = sequence;
                this.count = count;
                if (count < 0) {
                    throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
                }
                return;
        }
    }

    @Override // sequences.Sliceable
    public final Sequence drop(int n) {
        switch (this.mode) {
            case 0: {
                // Dropping 3 from a drop of 5 gives a single drop of 8 on the original sequence.
                int total = this.count + n;
                // a negative sum means the int overflowed, so wrap instead of merging
                return total < 0 ? new SliceSequence(this, n, 0) : new SliceSequence(this.sequence, total, 0);
            }
            default: {
                int count = this.count;
                // For a take of count elements, dropping n or more leaves nothing: take 4 then
                // drop 4 is empty. Take 10 then drop 3 becomes the index range 3 to 10.
                return n >= count ? EmptySequence.INSTANCE : new SubSequence(this.sequence, n, count);
            }
        }
    }

    @Override // sequences.Sliceable
    public final Sequence take(int n) {
        switch (this.mode) {
            case 0: {
                int count = this.count;
                // Drop count then take n covers indexes count up to count plus n, so drop 2 then
                // take 3 covers 2 to 5. If the sum overflows to a negative value, this sequence is
                // wrapped instead.
                int end = count + n;
                return end < 0 ? new SliceSequence(this, n, 1) : new SubSequence(this.sequence, count, end);
            }
            default:
                // Taking at least as many as are already kept changes nothing, so this is
                // returned; a smaller take replaces the count on the original sequence.
                return n >= this.count ? this : new SliceSequence(this.sequence, n, 1);
        }
    }

    @Override // sequences.Sequence
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new SliceIterator(this);
            default:
                return new SliceIterator(this, (byte) 0);
        }
    }
}
