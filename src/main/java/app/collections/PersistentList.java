/*
 * Abstract base for immutable lists whose updating operations (insertAt, plus, plusAll, removeAt,
 * replaceAt, filter) return a PersistentList rather than changing this one. contains and
 * containsAll are built on the subclass's indexOf. Iteration and subList delegate to
 * listIterator(int) and a SubList view over this list. plusAll routes through a mutable builder
 * from builder().
 */
package app.collections;

import app.lists.SubList;
import app.markers.KotlinList;
import app.music.parser.AbstractImmutableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PersistentList extends AbstractImmutableList implements List, Collection, KotlinList {
    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable elements = (Iterable) collection;
        // An empty argument is contained trivially, so this returns true before any lookup.
        if ((elements instanceof Collection) && ((Collection) elements).isEmpty()) {
            return true;
        }
        for (Object next : elements) {
            if (!contains(next)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return new SubList(this, fromIndex, toIndex);
    }

    public abstract PersistentVectorBuilder builder();
    
    public abstract PersistentList filter(ElementPredicate elementPredicate);

    public abstract PersistentList insertAt(int index, Object obj);

    public abstract PersistentList plus(Object obj);
    
    public PersistentList plusAll(Collection elements) {
        // All elements go into one builder and build() runs once, instead of one new list per
        // element.
        PersistentVectorBuilder builder = builder();
        builder.addAll(elements);
        return builder.build();
    }

    public abstract PersistentList removeAt(int i);

    public abstract PersistentList replaceAt(int index, Object obj);

    public PersistentList() {
        super(0);
    }
}
