/*
 * Lazily yields selected elements of a sequence in one of two modes set by the constructor. Mode
 * 0, built from a FilteringSequence, skips elements until the predicate's result equals the
 * sequence's expected flag. Mode 1, built from a Config, yields elements only while its predicate
 * holds and ends at the first one that fails, which is consumed and never returned. hasNext and
 * next share the state field, so an element fetched by hasNext is handed out by the following next
 * rather than read again.
 */
package sequences;

import functions.UnaryFunction;

import markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, KMappedMarker {

    /**
     * Element fetched ahead of next; next clears it so the iterator drops its reference once the
     * element is returned.
     */
    public Object nextItem;
    public final int mode;
    // -1: not computed yet, 0: no more items, 1: nextItem is ready
    public int state = -1;

    public final Iterator iterator;

    public final Sequence source;

    public FilteringIterator(FilteringSequence filteringSequence) {
        this.mode = 0;
        this.source = filteringSequence;
        this.iterator = filteringSequence.sequence.iterator();
    }

    /**
     * Reads at most one element. A match becomes the next item; a failed match or an exhausted
     * source sets state 0, and since only next resets state to -1, hasNext stays false from then
     * on.
     */
    public void advanceToNonMatch() {
        if (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            Config config = (Config) this.source;
            // In mode 1 the source is the Config passed to the second constructor, so this cast
            // reads that config's predicate.
            if (((Boolean) ((UnaryFunction) config.predicate).invoke(next)).booleanValue()) {
                this.state = 1;
                this.nextItem = next;
                return;
            }
        }
        this.state = 0;
    }

    /**
     * With predicate "is even", expected false and source 2, 3, 4, 5, one call skips 2 and stores
     * 3, the next skips 4 and stores 5, and a third finds nothing and sets state 0.
     */
    public void advanceToMatch() {
        boolean found = false;
        while (true) {
            if (!this.iterator.hasNext()) {
                break;
            }
            Object next = this.iterator.next();
            FilteringSequence filtering = (FilteringSequence) this.source;
            if (((Boolean) filtering.predicate.invoke(next)).booleanValue() == filtering.expected) {
                found = true;
                this.nextItem = next;
                break;
            }
        }
        this.state = found ? 1 : 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    advanceToMatch();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    advanceToNonMatch();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    advanceToMatch();
                }
                // State 0 means nothing is left, so next throws NoSuchElementException as the
                // Iterator contract requires.
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj = this.nextItem;
                this.nextItem = null;
                // Resetting to -1 makes the next hasNext or next call fetch a fresh element.
                this.state = -1;
                return obj;
            default:
                if (this.state == -1) {
                    advanceToNonMatch();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj2 = this.nextItem;
                this.nextItem = null;
                this.state = -1;
                return obj2;
        }
    }

    @Override
    public final void remove() {
        // Both modes are read-only, so removal always throws.
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * The mode 1 constructor iterates config.items and keeps the config so the element checks can
     * read its predicate.
     */
    public FilteringIterator(Config config) {
        this.mode = 1;
        this.source = config;
        this.iterator = config.items.iterator();
    }
}
