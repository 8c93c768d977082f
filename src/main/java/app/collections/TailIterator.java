/*
 * A read-only bidirectional iterator over a vector stored as a trie root plus a tail array. A
 * TrieIterator covers positions below rootSizeCeil and tail covers the rest. next drains the trie
 * before reading tail, and previous walks tail back down to the trie boundary before handing over
 * to the trie iterator.
 */
package app.collections;

import java.util.NoSuchElementException;

public final class TailIterator extends GroupNode {
    public final Object[] tail;
    public final TrieIterator trieIterator;

    public TailIterator(Object[] root, int index, Object[] tail, int size, int depth) {
        super(index, size);
        this.tail = tail;
        // (size-1) & -32 rounds down to a multiple of 32; for example, size 40 gives 32, so tail
        // holds positions 32..39 and the trie start index is clamped to 32.
        int rootSizeCeil = (size - 1) & -32;
        this.trieIterator = new TrieIterator(root, index > rootSizeCeil ? rootSizeCeil : index, rootSizeCeil, depth);
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        TrieIterator trieIterator = this.trieIterator;
        if (trieIterator.hasNext()) {
            this.index++;
            return trieIterator.next();
        }
        int i = this.index;
        this.index = i + 1;
        return this.tail[i - trieIterator.size];
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        TrieIterator trieIterator = this.trieIterator;
        int trieStartIndex = trieIterator.size;
        // The test is strict: when index equals the trie size, the previous element is the trie's
        // last one, so the trie iterator supplies it.
        if (i > trieStartIndex) {
            int previousIndex = i - 1;
            this.index = previousIndex;
            return this.tail[previousIndex - trieStartIndex];
        }
        this.index = i - 1;
        return trieIterator.previous();
    }
}
