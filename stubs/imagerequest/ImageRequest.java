// Stand-in for Coil's ImageRequest (invented name imagerequest.ImageRequest): the request settings createOptions reads.
package imagerequest;

import android.content.Context;
import android.graphics.Bitmap;
import java.util.Collections;
import java.util.Map;

public class ImageRequest {
    public final Context context;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public boolean allowHardware = true;
    public boolean allowRgb565;
    public boolean premultipliedAlpha = true;
    /** 0 exact, 1 inexact, 2 automatic (Coil's Precision). */
    public int precision = 2;
    /** 1 fill, 2 fit (Coil's Scale). */
    public int scale = 2;
    public String diskCacheKey;
    public Object headers;
    public Map<Class<?>, Object> tags = Collections.emptyMap();
    public Parameters parameters = new Parameters();
    /** Coil's CachePolicy ordinal for memory/disk: 1 enabled … 4 disabled. */
    public int cachePolicy = 1;
    public int networkCachePolicy = 1;

    /** Coil's Parameters: extra values a request carries, by key. */
    public static class Parameters {
        public final Map<String, Object> entries = new java.util.LinkedHashMap<>();
    }

    public ImageRequest(Context context) {
        this.context = context;
    }
}
