// Stand-in for Unity Ads' GMA SCAR banner handler (com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler): hears a SCAR banner's events.
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

/**
 * Every callback only logs, unlike Unity Ads, whose handler forwards banner events onward.
 */
public class ScarBannerAdHandler {
    public void onAdLoaded() {
        Log.i("scar", "banner loaded");
    }

    public void onAdFailedToLoad(int code, String message) {
        Log.i("scar", "banner failed to load " + code + " " + message);
    }

    public void onAdOpened() {
        Log.i("scar", "banner opened");
    }

    public void onAdClicked() {
        Log.i("scar", "banner clicked");
    }

    public void onAdClosed() {
        Log.i("scar", "banner closed");
    }

    public void onAdImpression() {
        Log.i("scar", "banner impression");
    }
}
