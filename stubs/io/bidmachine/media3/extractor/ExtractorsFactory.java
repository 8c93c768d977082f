// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its ExtractorsFactory.
package io.bidmachine.media3.extractor;

public interface ExtractorsFactory {
}
