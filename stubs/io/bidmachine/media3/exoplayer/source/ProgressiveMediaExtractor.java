// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its ProgressiveMediaExtractor.
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.exoplayer.analytics.PlayerId;

public interface ProgressiveMediaExtractor {
    interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId);
    }
}
