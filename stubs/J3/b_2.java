// Stand-in for an internal of a bundled Coil memory cache (shrunk name J3.b_2): a cached bitmap with its extras.
package J3;

import android.graphics.Bitmap;

import java.util.Map;

public class b_2 {
    public final Bitmap bitmap;
    public final Map<String, Object> extras;

    public b_2(Bitmap bitmap, Map<String, Object> extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }
}
