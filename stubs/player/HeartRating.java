// Stand-in for ExoPlayer 2's HeartRating (library internal of the R8 group app.media.bundle.MediaHandler; media3 1.11.1 has no public equivalent that fits the calls).
package player;

import app.media.bundle.MediaHandler;

public final class HeartRating extends Rating {
    public static final String KEY_RATED = Integer.toString(1, 36);
    public static final String KEY_IS_HEART = Integer.toString(2, 36);
    public static final BundleCreator CREATOR = new MediaHandler(23);

    public final boolean rated;
    public final boolean isHeart;

    public HeartRating() {
        this.rated = false;
        this.isHeart = false;
    }

    public HeartRating(boolean isHeart) {
        this.rated = true;
        this.isHeart = isHeart;
    }
}
