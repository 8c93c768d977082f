// Stand-in for AppLovin MAX (com.applovin): MaxInterstitialAd.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;

public class MaxInterstitialAd extends MaxFullscreenStandIn {
    private final Activity activity;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, MaxAdFormat.INTERSTITIAL);
        this.activity = activity;
    }

    public void showAd() {
        show(showingActivity(), null);
    }

    public void showAd(String placement) {
        show(showingActivity(), placement);
    }

    /** The SDK shows its ad over the app's front activity once the one it was created with is gone. */
    private Activity showingActivity() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return music.tzh.zzyy.weezer.MainApplication.currentActivity;
        }
        return activity;
    }

    public void showAd(Activity activity) {
        show(activity, null);
    }
}
