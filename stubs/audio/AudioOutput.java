// Stand-in for media3 DefaultAudioSink's private static release state (invented name audio.AudioOutput): the shared executor that releases AudioTracks off the playback thread.
package audio;

import java.util.concurrent.ExecutorService;

public final class AudioOutput {
    /** Guards releaseExecutor and pendingReleaseCount. */
    public static final Object releaseLock = new Object();
    /** Executor running pending AudioTrack releases; null when none is outstanding. */
    public static ExecutorService releaseExecutor;
    /** Releases queued on releaseExecutor that have not finished yet. */
    public static int pendingReleaseCount;

    private AudioOutput() {}
}
