package dimens;

import android.content.Context;

/** Converts a length in dp to px with the context's display density, rounded. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int scale(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
