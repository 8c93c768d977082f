/*
 * Base for iterators that wrap another iterator. next passes each element through map in mode 0
 * and through mapBack otherwise, while hasNext and remove delegate to the source whatever the
 * mode.
 */
package app.adapters;

import java.util.Objects;

import java.util.Iterator;

public abstract class MappingIteratorBase implements Iterator {

    // Mode 0 passes elements through map, any other mode through mapBack.
    public final int mode;
    public final Iterator source;

	public MappingIteratorBase(Iterator source, int i) {
		this.mode = i;
		switch (i) {
		case 1:
			// getClass() on a null source throws NullPointerException, giving mode 1 the same null
			// check as requireNonNull.
			source.getClass();
			this.source = source;
			break;
		default:
			this.source = Objects.requireNonNull(source);
			break;
		}
	}

    @Override
    public final boolean hasNext() {
		switch (this.mode) {
		case 0:
			return this.source.hasNext();
		default:
			return this.source.hasNext();
		}
    }

    @Override
    public final Object next() {
		switch (this.mode) {
		case 0:
			return map(this.source.next());
		default:
			return mapBack(this.source.next());
		}
    }

    @Override
    public final void remove() {
		switch (this.mode) {
		case 0:
			// Removes from the underlying collection, so a mapped view shrinks with it.
			this.source.remove();
			break;
		default:
			this.source.remove();
			break;
		}
    }

    public abstract Object map(Object object);

    public abstract Object mapBack(Object object);
}
