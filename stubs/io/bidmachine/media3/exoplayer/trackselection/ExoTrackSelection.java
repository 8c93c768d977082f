// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its ExoTrackSelection.
package io.bidmachine.media3.exoplayer.trackselection;

public interface ExoTrackSelection {
    class Definition {
        public final io.bidmachine.media3.common.TrackGroup group;
        public final int[] tracks;

        public Definition(io.bidmachine.media3.common.TrackGroup group, int... tracks) {
            this.group = group;
            this.tracks = tracks;
        }
    }
}
