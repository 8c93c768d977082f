/*
 * A mutable list iterator over a PersistentVectorBuilder whose elements are split between a trie
 * (root) and a tail array. Positions below the trie size are read through a TrieIterator
 * (leafIterator), and the remaining positions are read straight from tail. Each operation first
 * compares the saved modCount with the builder's, so changes made outside this iterator fail fast.
 * add, remove and set change the builder through itself, re-read its size and modCount, and
 * reposition leafIterator with resetIterator so the cursor stays in step. lastReturned holds the
 * position last returned by next or previous.
 */
package app.collections;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class PersistentVectorIterator extends GroupNode {
    public final PersistentVectorBuilder vector;
    public TrieIterator leafIterator;
    public int modCount;
    public int lastReturned;

    public PersistentVectorIterator(PersistentVectorBuilder vector, int index) {
        super(index, vector.size);
        this.vector = vector;
        // This is a snapshot of the builder's modification counter; any change not made through
        // this iterator makes the two differ.
        this.modCount = vector.getModCount();
        // -1 means there is no element for remove or set to act on.
        this.lastReturned = -1;
        // resetIterator reads vector and index, so it has to run after the field assignments.
        resetIterator();
    }

    public final void checkForComodification() {
        if (this.modCount != this.vector.getModCount()) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final void add(Object obj) {
        checkForComodification();
        int i = this.index;
        PersistentVectorBuilder persistentVectorBuilder = this.vector;
        // The element is inserted at the cursor and the cursor steps past it, so the next call to
        // next returns the element that was there before the insert.
        persistentVectorBuilder.add(i, obj);
        this.index++;
        this.size = persistentVectorBuilder.getSize();
        this.modCount = persistentVectorBuilder.getModCount();
        // lastReturned is cleared, so a remove or set right after add throws
        // IllegalStateException.
        this.lastReturned = -1;
        resetIterator();
    }

    public final void resetIterator() {
        int rightEdge;
        PersistentVectorBuilder persistentVectorBuilder = this.vector;
        Object[] root = persistentVectorBuilder.root;
        // With no trie, every element lives in tail and next/previous index it directly.
        if (root == null) {
            this.leafIterator = null;
            return;
        }
        int builderSize = persistentVectorBuilder.size;
        int trieIndex = this.index;
        // rootSize is size-1 rounded down to a multiple of 32, which is the trie's element count.
        // For example, size 70 gives 69 & -32 = 64, so positions 64..69 are in tail. Size 64 gives
        // 32, so tail always keeps between 1 and 32 elements.
        int rootSize = (builderSize - 1) & -32;
        // A cursor in the tail part is clamped to the trie end, which parks the trie iterator at
        // its right edge.
        if (trieIndex > rootSize) {
            trieIndex = rootSize;
        }
        // Each trie level consumes 5 index bits, so rootShift 0 gives height 1 and rootShift 5
        // gives height 2.
        int height = (persistentVectorBuilder.rootShift / 5) + 1;
        TrieIterator trieIterator = this.leafIterator;
        // The first call creates the TrieIterator. Later calls reposition the same one, and its
        // path array is only reallocated when the trie has grown taller.
        if (trieIterator == null) {
            this.leafIterator = new TrieIterator(root, trieIndex, rootSize, height);
            return;
        }
        trieIterator.index = trieIndex;
        trieIterator.size = rootSize;
        trieIterator.height = height;
        if (trieIterator.path.length < height) {
            trieIterator.path = new Object[height];
        }
        trieIterator.path[0] = root;
        // At the trie end the path is filled for the last trie position (trieIndex - 1) and
        // isInRightEdge is set; otherwise the path is filled for trieIndex itself.
        if (trieIndex == rootSize) {
            rightEdge = 1;
        } else {
            rightEdge = 0;
        }
        trieIterator.isInRightEdge = rightEdge != 0;
        trieIterator.fillPath(trieIndex - rightEdge, 1);
    }

    @Override 
    public final Object next() {
        checkForComodification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.lastReturned = i;
        TrieIterator trieIterator = this.leafIterator;
        PersistentVectorBuilder persistentVectorBuilder = this.vector;
        if (trieIterator == null) {
            Object[] tail = persistentVectorBuilder.tail;
            this.index = i + 1;
            return tail[i];
        } else if (trieIterator.hasNext()) {
            this.index++;
            return trieIterator.next();
        } else {
            Object[] tail = persistentVectorBuilder.tail;
            int current = this.index;
            this.index = current + 1;
            return tail[current - trieIterator.size];
        }
    }

    @Override
    public final Object previous() {
        checkForComodification();
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.index - 1;
        this.lastReturned = i;
        TrieIterator trieIterator = this.leafIterator;
        PersistentVectorBuilder persistentVectorBuilder = this.vector;
        if (trieIterator == null) {
            this.index = i;
            return persistentVectorBuilder.tail[i];
        }
        int trieSize = trieIterator.size;
        // Positions at or beyond the trie size come from tail and leave the trie iterator where it
        // is, at its right edge, ready for the step back into the trie.
        if (i >= trieSize) {
            this.index = i;
            return persistentVectorBuilder.tail[i - trieSize];
        }
        this.index = i;
        return trieIterator.previous();
    }

    @Override
    public final void remove() {
        checkForComodification();
        if (this.lastReturned == -1) {
            throw new IllegalStateException();
        }
        PersistentVectorBuilder persistentVectorBuilder = this.vector;
        persistentVectorBuilder.removeAt(this.lastReturned);
        int i = this.lastReturned;
        // After next, lastReturned is index-1, so the later elements shift left and the cursor
        // moves back onto the removed slot. After previous, lastReturned equals index and the
        // cursor stays.
        if (i < this.index) {
            this.index = i;
        }
        this.size = persistentVectorBuilder.getSize();
        this.modCount = persistentVectorBuilder.getModCount();
        this.lastReturned = -1;
        resetIterator();
    }

    @Override
    public final void set(Object obj) {
        checkForComodification();
        if (this.lastReturned != -1) {
            PersistentVectorBuilder persistentVectorBuilder = this.vector;
            persistentVectorBuilder.set(this.lastReturned, obj);
            // modCount is re-read so this iterator's own write does not trip
            // checkForComodification. lastReturned is kept, so set may be called again.
            this.modCount = persistentVectorBuilder.getModCount();
            resetIterator();
            return;
        }
        throw new IllegalStateException();
    }
}
