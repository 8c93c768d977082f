/*
 * Wraps a KType so it can serve as a hash key. equals and hashCode both delegate to the type,
 * which keeps the two consistent.
 */
package serialcache;

import kotlin.reflect.KType;

/** A type argument used as (part of) a cache key: equal when the types are equal. */
public final class TypeKey {
    public final KType type;

    public TypeKey(KType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeKey && type.equals(((TypeKey) other).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
