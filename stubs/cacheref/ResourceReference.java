// Stand-in for Glide's ActiveResources.ResourceWeakReference (invented name cacheref.ResourceReference): a weak reference to an engine resource, with its key.
package cacheref;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class ResourceReference extends WeakReference<Object> {
    public final Object key;

    public ResourceReference(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
    }
}
