// Stand-in for media3's Tracks.Group under its shrunk field names (the real class has no public trackGroup / adaptiveSupported fields): one track group row of a TrackSelectionView.
package media;

import androidx.media3.common.TrackGroup;

public class TrackGroupInfo {
    public final TrackGroup trackGroup;
    public final boolean adaptiveSupported;

    public TrackGroupInfo(TrackGroup trackGroup, boolean adaptiveSupported) {
        this.trackGroup = trackGroup;
        this.adaptiveSupported = adaptiveSupported;
    }
}
