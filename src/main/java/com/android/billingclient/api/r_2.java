package com.android.billingclient.api;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The app's screen-size helper that R8 placed in the billing package: dp to px and the screen
 * metrics read once at class load.
 */
public final class r_2 {
    /** Display density (px per dp). */
    public static final float d;
    /** Screen width in px. */
    public static final int e;
    /** Screen height in px. */
    public static final int f;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        d = metrics.density;
        e = metrics.widthPixels;
        f = metrics.heightPixels;
    }

    private r_2() {
    }

    /** dp to px, rounded. */
    public static int p(float dp) {
        return (int) (dp * d + 0.5f);
    }
}
