// Stand-in for a media3 ExoPlayer internal (invented name player.PlayerImpl): the ExoPlayerImpl state a posted playback-info update is applied to.
package player;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl {
    public int pendingAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int pendingChangeReason;
    public PlaybackState playbackInfo;
    public int maskingIndex;
    public long maskingPosition;
    public final List<Object> holders = new ArrayList<>();
    public final PlayerPeriod period = new PlayerPeriod();
    /** Discontinuity start position of the last applied update, unset when none was reported. */
    public long lastDiscontinuityStartMs = -9223372036854775807L;

    public void updatePlaybackInfo(PlaybackState newInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason, long discontinuityStartMs,
            int oldMaskingIndex, boolean repeatCurrentItem) {
        // Keeps only the new state and the discontinuity start and ignores the other arguments;
        // ExoPlayer also notifies listeners of these changes.
        playbackInfo = newInfo;
        if (positionDiscontinuity) {
            lastDiscontinuityStartMs = discontinuityStartMs;
        }
    }
}
