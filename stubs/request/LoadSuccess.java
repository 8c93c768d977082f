// Stand-in for Coil's SuccessResult (invented name request.LoadSuccess): the drawable, its request, data source, memory key, disk key and flags.
package request;

import android.graphics.drawable.Drawable;

import coil.memory.MemoryCache;
import imagerequest.ImageRequest;

/**
 * Keeps a load result's fields; its data source is an int, unlike Coil's DataSource enum.
 */
public class LoadSuccess {
    public final Drawable drawable;
    public final ImageRequest request;
    public final int dataSource;
    public final MemoryCache.Key memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public LoadSuccess(Drawable drawable, ImageRequest request, int dataSource, MemoryCache.Key memoryCacheKey,
            String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }
}
