// Stand-in for guava's ImmutableList under its obfuscated name, for the members app.media.bundle.MediaHandler calls (EMPTY_ITERATOR is package-private in guava); builds real guava lists.
package collect;

import com.google.common.collect.UnmodifiableIterator;

public final class ImmutableList {
    public static final UnmodifiableIterator<Object> EMPTY_ITERATOR = com.google.common.collect.ImmutableList.of().iterator();

    private ImmutableList() {
    }

    public static <E> com.google.common.collect.ImmutableList<E> of(E element) {
        return com.google.common.collect.ImmutableList.of(element);
    }

    public static <E> com.google.common.collect.ImmutableList<E> copyOf(Iterable<? extends E> elements) {
        return com.google.common.collect.ImmutableList.copyOf(elements);
    }
}
