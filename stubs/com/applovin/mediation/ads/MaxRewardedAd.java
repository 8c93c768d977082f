// Stand-in for AppLovin MAX (com.applovin): MaxRewardedAd — the placeholder rewards the user when shown.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxFullscreenStandIn {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    private final Activity activity;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, MaxAdFormat.REWARDED);
        this.activity = activity;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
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
