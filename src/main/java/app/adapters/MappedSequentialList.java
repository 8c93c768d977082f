/*
 * Sequential-access mapped view. AbstractSequentialList builds get, remove and set on
 * listIterator, so every element read passes through a MappingListIterator with this list's
 * mapper, and set fails because that iterator rejects it.
 */
package app.adapters;

import java.util.Objects;
import java.util.function.Function;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class MappedSequentialList extends AbstractSequentialList implements Serializable {

    public final List source;
    public final Function mapper;

	public MappedSequentialList(List list, Function nullableFunction) {
		this.source = Objects.requireNonNull(list);
		this.mapper = Objects.requireNonNull(nullableFunction);
	}

    @Override
    public final void clear() {
        this.source.clear();
    }

    @Override
    public final ListIterator listIterator(int i) {
        // Kind 1 makes the iterator cast its owner to MappedSequentialList.
        return new MappingListIterator(this, this.source.listIterator(i), 1);
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
