/*
 * Logs the start, play and end of a native ad's video, tagging each line with the long value given
 * at construction so that lines from one ad can be matched up.
 */
package ads.callback;

import android.util.Log;

import com.google.android.gms.ads.VideoController;

public final class VideoLifecycleLogger extends VideoController.VideoLifecycleCallbacks {
    /**
     * Only printed in the log lines. No timing is derived from it.
     */
    public final long timestamp;

    public VideoLifecycleLogger(long j) {
        this.timestamp = j;
    }

    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
        Log.i("mixad", "NativeAd onVideoEnd  = " + timestamp);
    }

    @Override
    public final void onVideoPlay() {
        super.onVideoPlay();
        Log.i("mixad", "NativeAd onVideoPlay  = " + timestamp);
    }

    @Override
    public final void onVideoStart() {
        super.onVideoStart();
        Log.i("mixad", "NativeAd onVideoStart  = " + timestamp);
    }
}
