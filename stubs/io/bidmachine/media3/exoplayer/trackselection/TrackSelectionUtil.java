// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its TrackSelectionUtil, only the factory interface.
package io.bidmachine.media3.exoplayer.trackselection;

public class TrackSelectionUtil {
    public interface AdaptiveTrackSelectionFactory {
        ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition);
    }
}
