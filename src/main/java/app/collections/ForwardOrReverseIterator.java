/*
 * A bidirectional iterator with two modes chosen by the constructor. Kind 0 walks an Object array
 * across positions index..size. Kind 1 yields the single object root as a one-element sequence.
 * The cursor and the bounds checks come from the inherited GroupNode state and its
 * hasNext/hasPrevious.
 */
package app.collections;

import java.util.NoSuchElementException;

public final class ForwardOrReverseIterator extends GroupNode {
    public final int kind;
    public final Object root;

    /**
     * The array is indexed directly, so size must not exceed its length.
     */
    public ForwardOrReverseIterator(Object[] root, int index, int size) {
        super(index, size);
        this.kind = 0;
        this.root = root;
    }

    public ForwardOrReverseIterator(Object root, int index) {
        super(index, 1);
        this.kind = 1;
        this.root = root;
    }

    @Override 
    public final Object next() {
        switch (kind) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // next reads at index and then advances, while previous moves back first, so a
                // next followed by a previous returns the same element.
                int i = index;
                index = i + 1;
                return ((Object[]) root)[i];
            default:
                // In single-element mode the index still moves, so the bounds checks see the value
                // as passed.
                if (hasNext()) {
                    index++;
                    return root;
                }
                throw new NoSuchElementException();
        }
    }

    @Override
    public final Object previous() {
        switch (kind) {
            case 0:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                int i = index - 1;
                index = i;
                return ((Object[]) root)[i];
            default:
                if (hasPrevious()) {
                    index--;
                    return root;
                }
                throw new NoSuchElementException();
        }
    }
}
