// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its media period holder factory (shrunk name s_2).
package io.bidmachine.media3.exoplayer;

public interface s_2 {
    t_2 create(u_2 info, long rendererPositionOffsetUs);
}
