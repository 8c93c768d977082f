// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its Player, with the listener the player's events go to.
package io.bidmachine.media3.common;

public interface Player {
    interface Listener {
        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}
        default void onAudioAttributesChanged(AudioAttributes audioAttributes) {}
        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
        default void onCues(io.bidmachine.media3.common.text.CueGroup cueGroup) {}
        default void onMetadata(Metadata metadata) {}
        default void onVideoSizeChanged(VideoSize videoSize) {}
    }
}
