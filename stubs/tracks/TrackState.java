// Stand-in for ExoPlayer's internal player track state (the Tracks snapshot the player holds; library internal of app.media.bundle.MediaHandler).
package tracks;

import androidx.media3.common.Tracks;

import com.google.common.collect.ImmutableList;

public final class TrackState {
    public ImmutableList<Tracks.Group> groups = ImmutableList.of();
}
