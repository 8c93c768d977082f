/*
 * Random-access view that applies mapper to a source list's elements each time they are read,
 * without copying or caching. size, isEmpty and clear go straight to the source, and add and set
 * keep AbstractList's unsupported behavior.
 */
package app.adapters;

import java.util.Objects;
import java.util.function.Function;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class MappedList extends AbstractList implements RandomAccess, Serializable {

    public final List source;
    public final Function mapper;

    public MappedList(List list, Function nullableFunction) {
        this.source = Objects.requireNonNull(list);
        this.mapper = Objects.requireNonNull(nullableFunction);
    }

    @Override
    public final void clear() {
        this.source.clear();
    }

    @Override
    public final Object get(int i) {
        Object obj = this.source.get(i);
        return this.mapper.apply(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int i) {
        // Kind 0 tells the iterator to take its mapper from this MappedList.
        return new MappingListIterator(this, this.source.listIterator(i), 0);
    }

    @Override
    public final Object remove(int i) {
        Object remove = this.source.remove(i);
        // The removed source element is returned mapped, e.g. source [1, 2] with x -> x * 10 makes
        // remove(1) return 20.
        return this.mapper.apply(remove);
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
