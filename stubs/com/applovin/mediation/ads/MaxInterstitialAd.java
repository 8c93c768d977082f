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
        show(activity, null);
    }

    public void showAd(String placement) {
        show(activity, placement);
    }

    public void showAd(Activity activity) {
        show(activity, null);
    }
}
