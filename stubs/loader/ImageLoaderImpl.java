// Stand-in for Coil's RealImageLoader (invented name loader.ImageLoaderImpl): only passed along as the loader that owns a request service.
package loader;

import android.content.Context;

public class ImageLoaderImpl {
    public final Context context;
    /** The registry's keyers, each a model.KeyedPair of a keys.CacheKeyer and the data class it keys. */
    public final Components components = new Components();
    /** The memory cache (a memcache.TwoLevelCache), made on first use; null when there is none. */
    public kotlin.Lazy<Object> memoryCacheLazy = kotlin.LazyKt.lazyOf(null);

    public static class Components {
        public final java.util.List<Object> keyers = new java.util.ArrayList<>();
    }

    public ImageLoaderImpl(Context context) {
        this.context = context;
    }
}
