// Stand-in for ExoPlayer 2's PercentageRating (library internal of the R8 group app.media.bundle.MediaHandler; media3 1.11.1 has no public equivalent that fits the calls).
package player;

import app.media.bundle.MediaHandler;

public final class PercentageRating extends Rating {
    public static final String KEY_PERCENT = Integer.toString(1, 36);
    /** Any kind MediaHandler.fromBundle has no case for reads a PercentageRating. */
    public static final BundleCreator CREATOR = new MediaHandler(1);

    public final float percent;

    public PercentageRating() {
        this.percent = -1.0f;
    }

    public PercentageRating(float percent) {
        if (percent < 0.0f || percent > 100.0f) {
            throw new IllegalArgumentException("percent must be in the range of [0, 100]");
        }
        this.percent = percent;
    }
}
