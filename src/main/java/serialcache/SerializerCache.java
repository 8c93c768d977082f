/*
 * Lookups are keyed by KClass alone, so a generic class gets the same answer whatever its type
 * arguments.
 */
package serialcache;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

/** A cache of the serializer of each class (null when the class has none), built on first request. */
public interface SerializerCache {
    KSerializer<?> getSerializer(KClass<?> kc);
}
