// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its media period info (shrunk name u_2).
package io.bidmachine.media3.exoplayer;

public class u_2 {
}
