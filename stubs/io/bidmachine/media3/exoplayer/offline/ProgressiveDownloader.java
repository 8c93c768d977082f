// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its ProgressiveDownloader; a() is its cache progress listener.
package io.bidmachine.media3.exoplayer.offline;

public class ProgressiveDownloader {
    public long contentLength = -1;
    public long bytesDownloaded;

    public static void a(ProgressiveDownloader downloader, long contentLength, long bytesCached, long newBytesCached) {
        // This stub only stores the values and ignores newBytesCached. Media3 forwards a computed
        // percentage to its progress listener.
        downloader.contentLength = contentLength;
        downloader.bytesDownloaded = bytesCached;
    }
}
