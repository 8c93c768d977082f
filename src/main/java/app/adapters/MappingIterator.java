/*
 * Iterator that returns mapper's result for each element of a wrapped iterator, delegating hasNext
 * and remove.
 */
package app.adapters;

import java.util.function.Function;

import java.util.Iterator;

public final class MappingIterator extends MappingIteratorBase {

    public final Function mapper;

    public MappingIterator(Iterator iterator, Function mapper) {
        super(iterator, 0);
        // The mapper is not null-checked here, so a null mapper fails with NullPointerException on
        // the first next().
        this.mapper = mapper;
    }

    @Override
    public final Object map(Object object) {
        return mapper.apply(object);
    }

    // Not reached: this iterator is always built in mode 0.
    @Override
    public final Object mapBack(Object object) {
        throw new UnsupportedOperationException();
    }
}
