// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its media period holder (shrunk name t_2): a period info and its renderer position offset.
package io.bidmachine.media3.exoplayer;

public class t_2 {
    public final u_2 info;
    public final long rendererPositionOffsetUs;

    public t_2(u_2 info, long rendererPositionOffsetUs) {
        this.info = info;
        this.rendererPositionOffsetUs = rendererPositionOffsetUs;
    }
}
