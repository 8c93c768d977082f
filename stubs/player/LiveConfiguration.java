// Stand-in for ExoPlayer 2's MediaItem.LiveConfiguration (library internal of the R8 group app.media.bundle.MediaHandler; media3 1.11.1 has no public equivalent that fits the calls).
package player;

import app.media.bundle.MediaHandler;

/**
 * Unlike ExoPlayer 2's LiveConfiguration, this stub has no toBundle, buildUpon, equals or
 * hashCode, so only the fields and the bundle keys are usable.
 */
public final class LiveConfiguration implements Bundleable {
    public static final LiveConfiguration UNSET = new LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);
    public static final String KEY_TARGET_OFFSET_MS = Integer.toString(0, 36);
    public static final String KEY_MIN_OFFSET_MS = Integer.toString(1, 36);
    public static final String KEY_MAX_OFFSET_MS = Integer.toString(2, 36);
    public static final String KEY_MIN_PLAYBACK_SPEED = Integer.toString(3, 36);
    public static final String KEY_MAX_PLAYBACK_SPEED = Integer.toString(4, 36);
    public static final BundleCreator CREATOR = new MediaHandler(26);

    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    public LiveConfiguration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
        this.targetOffsetMs = targetOffsetMs;
        this.minOffsetMs = minOffsetMs;
        this.maxOffsetMs = maxOffsetMs;
        this.minPlaybackSpeed = minPlaybackSpeed;
        this.maxPlaybackSpeed = maxPlaybackSpeed;
    }
}
