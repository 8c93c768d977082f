// Stand-in for ExoPlayer's DownloadManager task internals (a download task and the record it reports progress into).
package transfer;

public class TransferTask {
    /** The record progress is written into; null until the task has one. */
    public TransferRecord record;
}
