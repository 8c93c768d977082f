/*
 * ListIterator over a MappedList or MappedSequentialList. Moves and indices come from the source
 * list's iterator, and each element returned by next or previous is mapped through the owner's
 * mapper. remove deletes from the source, while add and set throw.
 */
package app.adapters;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends MappingIteratorBase implements ListIterator {

    // 0 when the owner is a MappedList, otherwise a MappedSequentialList.
    public final int listKind;
    public final AbstractList owner;

	public MappingListIterator(AbstractList abstractList, ListIterator listIterator, int i) {
		// Mode 0 routes next through map; the list kind is kept separately.
		super(listIterator, 0);
		this.listKind = i;
		this.owner = abstractList;
	}

	@Override
    public final Object map(Object obj) {
		switch (this.listKind) {
			case 0:
				// The mapper is read from the owner on every call rather than copied.
				return ((MappedList) this.owner).mapper.apply(obj);
			default:
				return ((MappedSequentialList) this.owner).mapper.apply(obj);
		}
	}

    // Not reached: this iterator is always built in mode 0.
    @Override
    public final Object mapBack(Object obj) {
        throw new UnsupportedOperationException();
    }

	@Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        // The base stores the source as an Iterator, so it is cast back to reach the ListIterator
        // methods.
        return ((ListIterator) this.source).hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return ((ListIterator) this.source).nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        return map(((ListIterator) this.source).previous());
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return ((ListIterator) this.source).previousIndex();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
