/*
 * Receives the Google Mobile Ads result for one rewarded-ad request and passes it on. On failure,
 * the error code goes to the PriorityAdLoader that started the request. On success, the ad is
 * stored on AdManager2, reported to the loader and given a paid-event listener.
 */
package ads.callback;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.async.DispatchHolder;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdManager2 adManager;
    public final PriorityAdLoader adLoader;

    public RewardedLoadCallback(AdManager2 adManager2, PriorityAdLoader priorityAdLoader) {
        this.adManager = adManager2;
        this.adLoader = priorityAdLoader;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.i("mixad", "admob onAdFailedToLoad error : " + loadAdError.toString());
        // Only the numeric code reaches the loader; the full error text appears only in the log.
        this.adLoader.onFailed(loadAdError.getCode());
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        // The ad is stored on the manager before the loader is notified, so code that reacts to
        // onLoaded can already find rewardedAd there.
        this.adManager.rewardedAd = rewardedAd;
        Log.i("mixad", "admob rewardAd onAdLoaded");
        this.adLoader.onLoaded(rewardedAd);
        // The paid-event listener is attached only after the loader has been told about the load.
        rewardedAd.setOnPaidEventListener(new DispatchHolder(7, this, rewardedAd));
    }
}
