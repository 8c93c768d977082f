package serialcache;

import java.util.ArrayList;

import kotlin.reflect.KClass;

/** A cache of serializers keyed by class and type arguments. */
public interface TypedSerializerCache {
    /** The cached result (a serializer, or the failure building it) for kc with these type arguments. */
    Object lookup(KClass<?> kc, ArrayList<?> typeArguments);
}
