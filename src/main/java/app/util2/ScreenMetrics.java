/*
 * Reads the system display metrics once when the class loads and uses them to convert dp to px.
 */
package app.util2;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The app's screen-size helper: dp to px and the screen metrics read once at class load.
 */
public final class ScreenMetrics {
    /** Display density (px per dp). */
    public static final float density;
    /** Screen width in px. */
    public static final int screenWidth;
    /** Screen height in px. */
    public static final int screenHeight;

    static {
        // System resources give the whole display's metrics, read once, so later rotation or
        // density changes are not picked up.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    private ScreenMetrics() {
    }

    /** dp to px, rounded. */
    public static int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dp * density + 0.5f);
    }
}
