// Stand-in for ExoPlayer 2's Rating (library internal of the R8 group app.media.bundle.MediaHandler; media3 1.11.1 has no public equivalent that fits the calls).
package player;

import android.os.Bundle;

public abstract class Rating implements Bundleable {
    public static final String KEY_RATING_TYPE = Integer.toString(0, 36);

    /** Reads the rating type and hands the bundle to the creator of that type. */
    public static final BundleCreator CREATOR = bundle -> {
        int ratingType = bundle.getInt(KEY_RATING_TYPE, -1);
        switch (ratingType) {
            case 0:
                return HeartRating.CREATOR.fromBundle(bundle);
            case 1:
                return PercentageRating.CREATOR.fromBundle(bundle);
            // Star (2) and thumb (3) ratings also fall through to this error, unlike ExoPlayer,
            // which reads both kinds.
            default:
                throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
        }
    };

    Rating() {
    }
}
