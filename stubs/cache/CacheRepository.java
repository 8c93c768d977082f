// Stand-in for a library-internal cache repository (invented name cache.CacheRepository): the shared instance app.async.ServiceBridge releases a finished task's record to.
package cache;

import java.util.HashSet;
import java.util.Set;

public class CacheRepository {
    private static CacheRepository instance;
    private final Set<Object> held = new HashSet<>();

    public static synchronized CacheRepository getInstance() {
        if (instance == null) instance = new CacheRepository();
        return instance;
    }

    public synchronized void hold(Object record) {
        if (record != null) held.add(record);
    }

    public synchronized void release(Object record) {
        held.remove(record);
    }
}
