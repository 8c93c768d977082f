// Stand-in for the Kotlin set builder Room collects invalidated table ids into (invented name idset.IdSetBuilder).
package idset;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class IdSetBuilder extends AbstractSet<Integer> {
    public final Set<Integer> backing = new LinkedHashSet<>();

    @Override
    public boolean add(Integer id) {
        return backing.add(id);
    }

    /** The finished set (this builder). */
    public IdSetBuilder build() {
        // The builder stays writable after build; Kotlin's SetBuilder turns read-only and rejects
        // later adds.
        return this;
    }

    @Override
    public Iterator<Integer> iterator() {
        return backing.iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }
}
