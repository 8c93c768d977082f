/*
 * A single shared sequence with no elements. Its iterator is the empty iterator, and drop and take
 * return the same instance for any count.
 */
package sequences;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class EmptySequence implements Sequence, Sliceable {

    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override // sequences.Sliceable
    public Sequence drop(int n) {
        return INSTANCE;
    }

    @Override // sequences.Sliceable
    public Sequence take(int n) {
        return INSTANCE;
    }

    @Override // sequences.Sequence
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
