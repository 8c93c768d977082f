/*
 * Either constructor leaves serializers empty; the no-argument one stores a null serializer.
 */
package serialcache;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.KSerializer;

/**
 * A cache entry of one class: its serializer when the class takes no type arguments (serializer, may be
 * null), or the serializers made for each list of its type arguments (serializers).
 */
public final class SerializerCacheEntry {
    public final KSerializer<?> serializer;
    /**
     * Being a ConcurrentHashMap, it lets threads add entries for different argument lists without
     * locking, but it rejects null keys and values.
     */
    public final ConcurrentHashMap<Object, Object> serializers = new ConcurrentHashMap<>();

    public SerializerCacheEntry() {
        this(null);
    }

    public SerializerCacheEntry(KSerializer<?> serializer) {
        this.serializer = serializer;
    }
}
