/*
 * Maps AppLovin MAX rewarded ad events to a PriorityAdLoader, using the MaxRewardedAd kept on the
 * shared MaxAdHolder rather than the MaxAd argument. Display triggers onShown together with a
 * revenue report, hide triggers onClosed, and the reward callback triggers onReward. Load failures
 * pass only the error code.
 */
package ads.callback;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import max.MaxAdHolder;

public final class MaxRewardedListener implements MaxRewardedAdListener {
    public final MaxAdHolder holder;
    public final PriorityAdLoader callback;

    public MaxRewardedListener(MaxAdHolder con, PriorityAdLoader callback) {
        this.holder = con;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        Log.i("mixad", "max onAdClicked");
        this.callback.onClick();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.i("mixad", "max onAdDisplayFailed");
        // The holder's ad is destroyed before the error is reported. holder.maxRewarded still
        // points at the destroyed object.
        MaxRewardedAd maxRewardedAd = (MaxRewardedAd) this.holder.maxRewarded;
        // A null field means no ad is held, so only the error is reported.
        if (maxRewardedAd != null) {
            maxRewardedAd.destroy();
        }
        this.callback.onPlayFailed(maxError);
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        Log.i("mixad", "max onAdDisplayed");
        Log.i("mixad", "max onAdDisplayed ad.getRevenue()= " + maxAd.getRevenue());
        this.callback.onShown();
        // Revenue is multiplied by 1,000,000 and labelled USD with format "rewarded". For example,
        // a revenue of 0.0025 is reported as 2500.0.
        this.callback.reportAdRevenue("max", maxAd.getNetworkName(), maxAd.getRevenue() * 1000000.0d, "USD", 0, "rewarded", "13.2.0");
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        Log.i("mixad", "max onAdHidden");
        this.callback.onClosed();
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        Log.i("mixad", "max onAdLoadFailed errorCode = " + maxError.getCode() + " message = " + maxError.getMessage());
        // Only the code is passed on, and holder.maxRewarded is left as it was.
        this.callback.onFailed(maxError.getCode());
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Log.i("mixad", "max onAdLoaded");
        // The loader gets the ad object held in holder, not maxAd, so holder.maxRewarded must be
        // set before loading.
        MaxRewardedAd maxRewardedAd = (MaxRewardedAd) this.holder.maxRewarded;
        this.callback.onLoaded(maxRewardedAd);
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        Log.i("mixad", "max onUserRewarded");
        // Reported on its own. Nothing is closed or cleared here.
        this.callback.onReward();
    }
}
