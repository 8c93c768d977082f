// Stand-in for Coil's RealMemoryCache (invented name memcache.TwoLevelCache): a strong and a weak level, each looked up by key.
package memcache;

import coil.memory.MemoryCache;

public class TwoLevelCache {
    public interface Level {
        J3.b_2 get(MemoryCache.Key key);
    }

    public final Level strongCache;
    public final Level weakCache;

    public TwoLevelCache(Level strongCache, Level weakCache) {
        this.strongCache = strongCache;
        this.weakCache = weakCache;
    }
}
