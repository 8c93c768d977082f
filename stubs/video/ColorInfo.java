// Stand-in for ExoPlayer 2's ColorInfo (library internal of the R8 group app.media.bundle.MediaHandler; media3 1.11.1's ColorInfo has no public bundle keys or CREATOR).
package video;

import app.media.bundle.MediaHandler;

import player.BundleCreator;
import player.Bundleable;

public final class ColorInfo implements Bundleable {
    public static final String KEY_COLOR_SPACE = Integer.toString(0, 36);
    public static final String KEY_COLOR_RANGE = Integer.toString(1, 36);
    public static final String KEY_COLOR_TRANSFER = Integer.toString(2, 36);
    public static final String KEY_HDR_STATIC_INFO = Integer.toString(3, 36);
    public static final BundleCreator CREATOR = new MediaHandler(4);

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
