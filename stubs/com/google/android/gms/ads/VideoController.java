// Stand-in for Google Mobile Ads (com.google.android.gms.ads): VideoController and its lifecycle callbacks (the placeholder has no video, so none fire).
package com.google.android.gms.ads;

public final class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean muted) {
        }
    }
}
