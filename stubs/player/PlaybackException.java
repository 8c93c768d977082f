// Stand-in for ExoPlayer 2's ExoPlaybackException (library internal of the R8 group app.media.bundle.MediaHandler; media3 1.11.1 has no public equivalent that fits the calls).
package player;

public final class PlaybackException extends Exception {
    public final int type;
    public final int errorCode;

    /** type 2 is an unexpected runtime error; the cause keeps the original failure. */
    public PlaybackException(int type, Throwable cause, int errorCode) {
        // Every type other than 2 shares one message here, unlike ExoPlayer, which words each type
        // differently.
        super(type == 2 ? "Unexpected runtime error" : "Playback error", cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
