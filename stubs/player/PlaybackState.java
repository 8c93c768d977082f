// Stand-in for a media3 ExoPlayer internal (invented name player.PlaybackState): the playback snapshot ExoPlayerImpl keeps (timeline, period and positions).
package player;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public class PlaybackState {
    public PlayerTimeline timeline;
    public MediaPeriodId periodId;
    public long requestedPosition;
    public long discontinuityPosition;
}
