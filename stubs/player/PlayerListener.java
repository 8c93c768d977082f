// Stand-in for ExoPlayer 2's Player.Listener (library internal of the R8 group app.media.bundle.MediaHandler; media3 1.11.1 has no public equivalent that fits the calls).
package player;

public interface PlayerListener {
    void onRenderedFirstFrame();

    void onSeekProcessed();

    void onPlayerError(PlaybackException error);
}
