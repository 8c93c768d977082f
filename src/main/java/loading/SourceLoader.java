/*
 * Holds the shared state of one image source load: the request's disk cache strategy, the callback
 * for results, the load data in flight, the data waiting to be cached and the key it was requested
 * under. Callback is the way back to the job: onFetcherReady delivers data, onFetcherFailed
 * reports an error, and reschedule runs the job again.
 */
package loading;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Loads an image's source data through one model loader at a time (currentLoad). Data the cache
 * strategy accepts is kept in pendingData and the job rescheduled so it is written to the cache first.
 */
public final class SourceLoader {
    /** Told when data is ready, when a fetch failed, or when the job must run again. */
    public interface Callback {
        void reschedule(int reason);

        void onFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);

        void onFetcherFailed(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }

    /** What the load is for: the disk cache strategy of the request. */
    public static final class Helper {
        public final DiskCacheStrategy cacheStrategy;

        public Helper(DiskCacheStrategy cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
        }
    }

    public final Helper helper;
    public final Callback callback;
    /**
     * volatile, so a write on one thread is seen by fetch callbacks running on other threads.
     */
    public volatile ModelLoader.LoadData<?> currentLoad;
    public Object pendingData;
    public Key originalKey;

    public SourceLoader(Helper helper, Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
