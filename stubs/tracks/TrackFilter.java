// Stand-in for ExoPlayer's track-group predicate lambda (library internal of app.media.bundle.MediaHandler): keeps the groups of one track type.
package tracks;

import androidx.media3.common.Tracks;

import com.google.common.base.Predicate;

public final class TrackFilter implements Predicate<Tracks.Group> {
    /** A track type of media3's C.TRACK_TYPE_* (3 is text). */
    public final int trackType;

    public TrackFilter(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public boolean apply(Tracks.Group group) {
        return group.getType() == trackType;
    }
}
