// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its ProgressiveMediaSource; Factory.a() builds the extractor over an extractors factory.
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.extractor.ExtractorsFactory;

public class ProgressiveMediaSource {
    public static class Factory {
        public static ProgressiveMediaExtractor a(ExtractorsFactory extractorsFactory, PlayerId playerId) {
            return new BundledExtractor(extractorsFactory);
        }
    }

    public static final class BundledExtractor implements ProgressiveMediaExtractor {
        public final ExtractorsFactory extractorsFactory;

        public BundledExtractor(ExtractorsFactory extractorsFactory) {
            this.extractorsFactory = extractorsFactory;
        }
    }
}
