// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): CueGroup.
package io.bidmachine.media3.common.text;

public class CueGroup {
}
