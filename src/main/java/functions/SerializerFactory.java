/*
 * Maps a Kotlin class and its type arguments to a serializer, which is returned as a plain Object.
 */
package functions;

import java.util.List;

import kotlin.reflect.KClass;

/** Builds the serializer of a class for the given type arguments. */
public interface SerializerFactory {
    Object invoke(KClass<?> type, List<?> typeArguments);
}
