package coroutines.support;

import holders.CacheEntry;

/**
 * Holds a shared empty entry and the currently stored entry.
 */
public abstract class CoroutineStateHolder {

    /**
     * Shared entry whose three fields are all null.
     */
    public static final CacheEntry emptyState = new CacheEntry(null, null, null);
    /**
     * Starts null until some caller assigns it.
     */
    public static CacheEntry state;
}
