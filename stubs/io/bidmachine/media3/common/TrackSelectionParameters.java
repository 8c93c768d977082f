// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): TrackSelectionParameters, only what the app's lambda group names.
package io.bidmachine.media3.common;

public class TrackSelectionParameters {
}
