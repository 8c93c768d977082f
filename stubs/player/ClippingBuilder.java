// Stand-in for ExoPlayer 2's MediaItem.ClippingConfiguration.Builder (library internal of the R8 group app.media.bundle.MediaHandler; media3 1.11.1 has no public equivalent that fits the calls).
package player;

public final class ClippingBuilder {
    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
    public boolean relativeToLiveWindow;
    public boolean relativeToDefaultPosition;
    public boolean startsAtKeyFrame;
}
