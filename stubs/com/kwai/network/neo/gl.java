// Stand-in for a Kwai ad SDK internal (shrunk name gl): the bitmap it shows and its callbacks.
package com.kwai.network.neo;

import android.graphics.Bitmap;

public class gl {
    public Bitmap bitmap;

    public static void a(gl view, Bitmap bitmap) {
        view.bitmap = bitmap;
    }

    public static void b(gl view, Runnable callback) {
        callback.run();
    }
}
