// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its PlayerId.
package io.bidmachine.media3.exoplayer.analytics;

public class PlayerId {
}
