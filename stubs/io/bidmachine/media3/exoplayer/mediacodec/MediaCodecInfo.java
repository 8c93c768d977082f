// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its MediaCodecInfo.
package io.bidmachine.media3.exoplayer.mediacodec;

public class MediaCodecInfo {
    public boolean isFormatSupported(io.bidmachine.media3.common.Format format) {
        // This stub always returns false. The media3 MediaCodecInfo checks the format against the
        // codec's capabilities.
        return false;
    }
}
