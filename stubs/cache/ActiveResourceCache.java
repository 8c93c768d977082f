// Stand-in for Glide's ActiveResources (invented name cache.ActiveResourceCache): weakly held resources in use, dropped once collected.
package cache;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

import cacheref.ResourceReference;

public class ActiveResourceCache {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Map<Object, ResourceReference> activeEngineResources = new HashMap<>();

    public synchronized void cleanupReference(ResourceReference ref) {
        // Only removes; Glide also passes cacheable resources to its listener.
        activeEngineResources.remove(ref.key);
    }
}
