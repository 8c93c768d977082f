// Stand-in for Unity Ads' GMA SCAR rewarded handler (com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler): hears a SCAR rewarded ad's events.
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

/**
 * Every callback only logs, so onUserEarnedReward grants nothing, unlike Unity Ads, whose handler
 * forwards events.
 */
public class ScarRewardedAdHandler {
    public void onAdLoaded() {
        Log.i("scar", "rewarded loaded");
    }

    public void onAdFailedToLoad(int code, String message) {
        Log.i("scar", "rewarded failed to load " + code + " " + message);
    }

    public void onAdOpened() {
        Log.i("scar", "rewarded opened");
    }

    public void onAdFailedToShow(int code, String message) {
        Log.i("scar", "rewarded failed to show " + code + " " + message);
    }

    public void onAdClicked() {
        Log.i("scar", "rewarded clicked");
    }

    public void onAdClosed() {
        Log.i("scar", "rewarded closed");
    }

    public void onAdImpression() {
        Log.i("scar", "rewarded impression");
    }

    public void onUserEarnedReward() {
        Log.i("scar", "rewarded earned reward");
    }
}
