// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its CacheWriter, only the progress listener.
package io.bidmachine.media3.datasource.cache;

public class CacheWriter {
    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }
}
