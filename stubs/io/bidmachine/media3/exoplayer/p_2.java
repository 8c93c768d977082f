// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its ExoPlayerImpl (shrunk name p_2): the listener calls of its events.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.text.CueGroup;

public class p_2 {
    public static void k(TrackSelectionParameters parameters, Player.Listener listener) {
        listener.onTrackSelectionParametersChanged(parameters);
    }

    public static void m(AudioAttributes audioAttributes, Player.Listener listener) {
        listener.onAudioAttributesChanged(audioAttributes);
    }

    /** Its component listener. */
    public static class c_2 {
        public DeviceInfo deviceInfo;

        public static void d(DeviceInfo deviceInfo, Player.Listener listener) {
            listener.onDeviceInfoChanged(deviceInfo);
        }

        public static void c(CueGroup cueGroup, Player.Listener listener) {
            listener.onCues(cueGroup);
        }

        public static void h(c_2 componentListener, Player.Listener listener) {
            listener.onDeviceInfoChanged(componentListener.deviceInfo);
        }

        public static void f(Metadata metadata, Player.Listener listener) {
            listener.onMetadata(metadata);
        }

        public static void e(VideoSize videoSize, Player.Listener listener) {
            listener.onVideoSizeChanged(videoSize);
        }
    }
}
