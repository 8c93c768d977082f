// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its DrmSessionEventListener.
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionEventListener {
    class EventDispatcher {
        public void drmSessionManagerError(Exception error) {}
    }
}
