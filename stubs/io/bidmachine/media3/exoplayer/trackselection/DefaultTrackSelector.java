// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its DefaultTrackSelector; b() lists the track infos of one group (none: no renderer here).
package io.bidmachine.media3.exoplayer.trackselection;

import io.bidmachine.media3.common.TrackGroup;

import java.util.Collections;
import java.util.List;

public class DefaultTrackSelector {
    public static class Parameters {
    }

    public static class TrackInfo {
        public interface Factory {
            List<?> create(int rendererIndex, TrackGroup group, int[] formatSupports);
        }
    }

    public static List<?> b(Parameters parameters, int rendererIndex, TrackGroup group, int[] formatSupports) {
        return Collections.emptyList();
    }
}
