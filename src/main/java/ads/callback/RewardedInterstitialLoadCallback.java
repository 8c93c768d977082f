/*
 * Keeps the shared AdManager2's rewardedInterstitialAd in step with an AdMob load result and tells
 * the PriorityAdLoader. A success also attaches a paid-event listener.
 */
package ads.callback;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final AdManager2 holder;
    public final PriorityAdLoader callback;

    public RewardedInterstitialLoadCallback(AdManager2 con, PriorityAdLoader callback) {
        this.holder = con;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.i("mixad", "admob onAdFailedToLoad error : " + loadAdError.toString());
        this.callback.onFailed(loadAdError.getCode());
        // Cleared after onFailed, so during that call the manager may still hold an earlier ad.
        this.holder.rewardedInterstitialAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        super.onAdLoaded(rewardedInterstitialAd);
        Log.i("mixad", "admob interstitialRewardAd onAdLoaded");
        // Stored before onLoaded runs, so the loader can already read the new ad from the manager.
        this.holder.rewardedInterstitialAd = rewardedInterstitialAd;
        this.callback.onLoaded(rewardedInterstitialAd);
        // The listener is attached to the ad through the holder field, after the loader has been
        // told about the ad.
        this.holder.rewardedInterstitialAd.setOnPaidEventListener(new binding.ListBinding(this, 9));
    }
}
