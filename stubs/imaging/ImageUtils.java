// Stand-in for Coil's size helpers (invented name imaging.ImageUtils): a dimension in pixels and the default bitmap config.
package imaging;

import android.graphics.Bitmap;

public final class ImageUtils {
    public static final Bitmap.Config defaultConfig = Bitmap.Config.ARGB_8888;

    private ImageUtils() {
    }

    /** The dimension in pixels; an undefined one (negative) gives Integer.MIN_VALUE for fill scaling (0), MAX_VALUE for fit. */
    public static int toPx(int dimension, int scale) {
        if (dimension >= 0) {
            return dimension;
        }
        return scale == 0 ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }
}
