// Stand-in for ExoPlayer 2's MediaItem.ClippingConfiguration (library internal of the R8 group app.media.bundle.MediaHandler; media3 1.11.1 has no public equivalent that fits the calls).
package player;

import app.media.bundle.MediaHandler;

/**
 * Unlike ExoPlayer 2's ClippingConfiguration, this stub has no toBundle, equals or hashCode, so
 * two configurations holding equal values are not equal here.
 */
public class ClippingConfiguration implements Bundleable {
    public static final ClippingConfiguration UNSET = new ClippingConfiguration(new ClippingBuilder());
    public static final String KEY_START_POSITION_MS = Integer.toString(0, 36);
    public static final String KEY_END_POSITION_MS = Integer.toString(1, 36);
    public static final String KEY_RELATIVE_TO_LIVE_WINDOW = Integer.toString(2, 36);
    public static final String KEY_RELATIVE_TO_DEFAULT_POSITION = Integer.toString(3, 36);
    public static final String KEY_STARTS_AT_KEY_FRAME = Integer.toString(4, 36);
    public static final BundleCreator CREATOR = new MediaHandler(25);

    public final long startPositionMs;
    public final long endPositionMs;
    public final boolean relativeToLiveWindow;
    public final boolean relativeToDefaultPosition;
    public final boolean startsAtKeyFrame;

    public ClippingConfiguration(ClippingBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
        this.relativeToLiveWindow = builder.relativeToLiveWindow;
        this.relativeToDefaultPosition = builder.relativeToDefaultPosition;
        this.startsAtKeyFrame = builder.startsAtKeyFrame;
    }
}
