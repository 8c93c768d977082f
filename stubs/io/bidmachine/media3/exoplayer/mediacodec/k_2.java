// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its decoder score provider (shrunk name k_2).
package io.bidmachine.media3.exoplayer.mediacodec;

public interface k_2<T> {
    int getScore(T t);
}
