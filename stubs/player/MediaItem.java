// Stand-in for ExoPlayer 2's MediaItem (library internal of the R8 group app.media.bundle.MediaHandler; media3 1.11.1 has no public equivalent that fits the calls).
package player;

import app.media.bundle.MediaHandler;

/**
 * ExoPlayer 2 builds MediaItem only through its Builder or fromUri; this stub has a public
 * constructor that just stores each argument, and no toBundle or buildUpon.
 */
public final class MediaItem implements Bundleable {
    public static final String KEY_MEDIA_ID = Integer.toString(0, 36);
    public static final String KEY_LIVE_CONFIGURATION = Integer.toString(1, 36);
    public static final String KEY_MEDIA_METADATA = Integer.toString(2, 36);
    public static final String KEY_CLIPPING_PROPERTIES = Integer.toString(3, 36);
    public static final String KEY_REQUEST_METADATA = Integer.toString(4, 36);
    public static final BundleCreator CREATOR = new MediaHandler(24);

    public final String mediaId;
    public final ClippingProperties clippingConfiguration;
    public final Object localConfiguration;
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final RequestMetadata requestMetadata;

    public MediaItem(String mediaId, ClippingProperties clippingConfiguration, Object localConfiguration, LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata, RequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}
