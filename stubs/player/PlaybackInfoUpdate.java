// Stand-in for a media3 ExoPlayer internal (invented name player.PlaybackInfoUpdate): an update the playback thread sends to ExoPlayerImpl.
package player;

public class PlaybackInfoUpdate {
    public PlaybackState playbackInfo;
    public int operationAcks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public boolean hasChangeReason;
    public int changeReason;
}
