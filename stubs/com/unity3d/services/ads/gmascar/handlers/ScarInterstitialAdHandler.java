// Stand-in for Unity Ads' GMA SCAR interstitial handler (com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler): hears a SCAR interstitial ad's events.
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

/**
 * Every callback only writes a log line, unlike Unity Ads, whose handler forwards interstitial
 * events onward.
 */
public class ScarInterstitialAdHandler {
    public void onAdLoaded() {
        Log.i("scar", "interstitial loaded");
    }

    public void onAdFailedToLoad(int code, String message) {
        Log.i("scar", "interstitial failed to load " + code + " " + message);
    }

    public void onAdOpened() {
        Log.i("scar", "interstitial opened");
    }

    public void onAdFailedToShow(int code, String message) {
        Log.i("scar", "interstitial failed to show " + code + " " + message);
    }

    public void onAdClicked() {
        Log.i("scar", "interstitial clicked");
    }

    public void onAdClosed() {
        Log.i("scar", "interstitial closed");
    }

    public void onAdImpression() {
        Log.i("scar", "interstitial impression");
    }
}
