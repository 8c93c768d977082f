// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its CuesWithTiming.
package io.bidmachine.media3.extractor.text;

public class CuesWithTiming {
    public long startTimeUs;
    public long durationUs;
}
