// Stand-in for Coil's Options (invented name imagerequest.ImageOptions): the settings a fetch and decode use.
package imagerequest;

import android.content.Context;
import android.graphics.Bitmap;
import sizing.ImageSize;

/**
 * Unlike Coil's Options, one cachePolicy stands in for its separate memory and disk cache
 * policies, and there is no colorSpace.
 */
public class ImageOptions {
    public final Context context;
    public final Bitmap.Config config;
    public final ImageSize size;
    public final int scale;
    public final boolean allowInexactSize;
    public final boolean allowRgb565;
    public final boolean premultipliedAlpha;
    public final String diskCacheKey;
    public final Object headers;
    public final Object tags;
    public final Object parameters;
    public final int cachePolicy;
    public final int networkCachePolicy;

    public ImageOptions(Context context, Bitmap.Config config, ImageSize size, int scale, boolean allowInexactSize,
            boolean allowRgb565, boolean premultipliedAlpha, String diskCacheKey, Object headers, Object tags,
            Object parameters, int cachePolicy, int networkCachePolicy) {
        this.context = context;
        this.config = config;
        this.size = size;
        this.scale = scale;
        this.allowInexactSize = allowInexactSize;
        this.allowRgb565 = allowRgb565;
        this.premultipliedAlpha = premultipliedAlpha;
        this.diskCacheKey = diskCacheKey;
        this.headers = headers;
        this.tags = tags;
        this.parameters = parameters;
        this.cachePolicy = cachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }
}
