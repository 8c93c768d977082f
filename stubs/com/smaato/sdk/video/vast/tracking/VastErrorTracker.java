// Stand-in for the Smaato SDK's VastErrorTracker; a() records the error URL (nothing is sent here).
package com.smaato.sdk.video.vast.tracking;

public class VastErrorTracker {
    public String lastErrorUrl;

    public static void a(VastErrorTracker tracker, String url) {
        tracker.lastErrorUrl = url;
    }
}
