// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its ExoPlayerImplInternal; b() builds a media period holder.
package io.bidmachine.media3.exoplayer;

public class ExoPlayerImplInternal {
    public static t_2 b(ExoPlayerImplInternal internal, u_2 info, long rendererPositionOffsetUs) {
        return new t_2(info, rendererPositionOffsetUs);
    }
}
