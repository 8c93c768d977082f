/*
 * Handles the Admob SDK's init-complete callback: it measures elapsed time since the task's start
 * time, mutes app audio for ads, and reports the duration to analytics.
 */
package app.ads;

import android.util.Log;

import analytics.Analytics;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdmobInitListener implements OnInitializationCompleteListener {

    public final AdsInitTask initTask;

    public AdmobInitListener(AdsInitTask task) {
        initTask = task;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        long cost = System.currentTimeMillis() - initTask.startTime;
        Log.d("mixad", "Admob 初始化成功 initTime = " + cost);
        MobileAds.setAppMuted(true);
        // The duration is sent in whole seconds, truncated by integer division, so 2500 ms is
        // logged as "2".
        Analytics.logEvent("ad_initialize_admob",String.valueOf(cost/1000));
    }
}
