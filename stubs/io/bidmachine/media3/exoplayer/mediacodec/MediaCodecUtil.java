// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its MediaCodecUtil; b() scores a decoder for a format (1 when it supports it).
package io.bidmachine.media3.exoplayer.mediacodec;

public class MediaCodecUtil {
    public static int b(io.bidmachine.media3.common.Format format, MediaCodecInfo info) {
        return info.isFormatSupported(format) ? 1 : 0;
    }
}
