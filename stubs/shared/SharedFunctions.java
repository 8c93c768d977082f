// Stand-in for library helpers R8 merged into one class (invented name shared.SharedFunctions): Coil's size multiplier of a decode, and the Moloco renderer's web-view composable (nothing is drawn without Compose).
package shared;

public final class SharedFunctions {
    private SharedFunctions() {
    }

    /** Shows a prepared ad web view in the composition; there is no composition here. */
    public static void renderWebView(Object webView, Object modifier, Object extra, runtime.ComposeSession composer, int changed) {
    }

    /** How much a src-sized image is scaled to dst: the larger ratio for fill (scale 0), the smaller for fit. */
    public static double computeSizeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int scale) {
        double widthPercent = dstWidth / (double) srcWidth;
        double heightPercent = dstHeight / (double) srcHeight;
        return scale == 0 ? Math.max(widthPercent, heightPercent) : Math.min(widthPercent, heightPercent);
    }
}
