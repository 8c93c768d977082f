// Stand-in for ExoPlayer's internal player implementation (ExoPlayerImpl; library internal of app.media.bundle.MediaHandler): only the thread check and the track state.
package engine;

import android.os.Looper;

import tracks.TrackState;

public final class PlayerCore {
    public Looper applicationLooper = Looper.getMainLooper();
    public TrackState trackState = new TrackState();

    public void checkThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }
}
