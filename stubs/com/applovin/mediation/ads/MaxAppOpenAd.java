// Stand-in for AppLovin MAX (com.applovin): MaxAppOpenAd — shown over the app's current activity.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAdFormat;

public class MaxAppOpenAd extends MaxFullscreenStandIn {
    private final Context context;

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, MaxAdFormat.APP_OPEN);
        this.context = context;
    }

    public void showAd() {
        show(context instanceof Activity ? (Activity) context : currentActivity(), null);
    }

    public void showAd(String placement) {
        show(context instanceof Activity ? (Activity) context : currentActivity(), placement);
    }

    private static Activity currentActivity() {
        return music.tzh.zzyy.weezer.MainApplication.currentActivity;
    }
}
