// Stand-in for a media3 ExoPlayer internal (invented name source.PeriodReference): the media period a MediaPeriodQueue is reading.
package source;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public class PeriodReference {
    public final MediaPeriodId id;

    public PeriodReference(MediaPeriodId id) {
        this.id = id;
    }
}
