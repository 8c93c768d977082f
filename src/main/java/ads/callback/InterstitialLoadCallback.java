/*
 * Keeps the shared AdManager2's interstitialAd in step with an AdMob interstitial load and tells
 * the PriorityAdLoader the outcome. A loaded ad also gets a paid-event listener.
 */
package ads.callback;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.async.MultiBinding;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager2 holder;
    public final PriorityAdLoader callback;

    public InterstitialLoadCallback(AdManager2 con, PriorityAdLoader callback) {
        this.holder = con;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.i("mixad", "admob onAdFailedToLoad error : " + loadAdError.toString());
        this.callback.onFailed(loadAdError.getCode());
        // The field is cleared after onFailed, so during that call the manager may still hold an
        // earlier interstitial.
        this.holder.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        Log.i("mixad", "admob onAdLoaded");
        // Stored before onLoaded runs, so the loader can already find the ad on the manager.
        this.holder.interstitialAd = interstitialAd;
        this.callback.onLoaded(interstitialAd);
        interstitialAd.setOnPaidEventListener(new MultiBinding(8, this, interstitialAd));
    }
}
