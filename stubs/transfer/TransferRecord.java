// Stand-in for ExoPlayer's DownloadManager task internals: a download's progress, its total length and the handler told when that length changes.
package transfer;

import android.os.Handler;

public class TransferRecord {
    public final Progress progress = new Progress();
    /** Total length in bytes, -1 while unknown. */
    public long totalBytes = -1L;
    public Handler handler;

    public static final class Progress {
        public long bytes;
        /** Percent done, -1 while the total is unknown. */
        public float percent = -1.0f;
    }
}
