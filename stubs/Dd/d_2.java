// Stand-in for an internal of a bundled Coil (shrunk name Dd.d_2): the byte size of a bitmap.
package Dd;

import android.graphics.Bitmap;

public final class d_2 {
    private d_2() {
    }

    public static int q(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
