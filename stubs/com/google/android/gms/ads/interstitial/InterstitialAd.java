// Stand-in for Google Mobile Ads (com.google.android.gms.ads): InterstitialAd — loads after a short delay, shows a placeholder.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Every load succeeds here and the request is ignored; the SDK may call onAdFailedToLoad
     * instead.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        adstandin.PlaceholderAd.afterLoad(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void show(Activity activity) {
        showPlaceholder(activity, null);
    }
}
