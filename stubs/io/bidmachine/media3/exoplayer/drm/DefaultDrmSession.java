// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its DefaultDrmSession; a() reports a session error to one dispatcher.
package io.bidmachine.media3.exoplayer.drm;

public class DefaultDrmSession {
    public static void a(Exception error, DrmSessionEventListener.EventDispatcher dispatcher) {
        dispatcher.drmSessionManagerError(error);
    }
}
