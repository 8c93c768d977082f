/*
 * Handles the outcome of an AdMob app-open load. A failure forwards the error code to the
 * PriorityAdLoader. A success stores the ad on the shared AdManager2, notifies the loader, and
 * then attaches a paid-event listener.
 */
package ads.callback;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads2.RemoteConfigHelper;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdManager2 holder;
    public final PriorityAdLoader callback;

    public AppOpenLoadCallback(AdManager2 con, PriorityAdLoader callback) {
        this.holder = con;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.i("mixad", "admob onAdFailedToLoad error : " + loadAdError.toString());
        // On failure, holder.appOpenAd is left unchanged, unlike the interstitial and
        // rewarded-interstitial load callbacks.
        this.callback.onFailed(loadAdError.getCode());
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        Log.i("mixad", "admob onAdLoaded");
        // Stored before onLoaded runs, so the loader can already read the ad from the manager.
        this.holder.appOpenAd = appOpenAd;
        this.callback.onLoaded(appOpenAd);
        appOpenAd.setOnPaidEventListener(new RemoteConfigHelper(8, this, appOpenAd));
    }
}
