/*
 * Forwards an interstitial ad's lifecycle events from the ad SDK to a PriorityAdLoader and logs
 * each one. Load, hide and click go straight through. Display also reports revenue. A failed
 * display destroys the ad held in holder before the failure is reported.
 */
package app.util;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.callback.PriorityAdLoader;
import max.MaxAdHolder;

/**
 * Bridges a MAX interstitial's events to its PriorityAdLoader, as MaxRewardedListener does for
 * rewarded ads: the loaded ad handed on is the one in holder.maxInterstitial.
 */
public final class MaxInterstitialAdLoader implements MaxAdListener {
    public final int kind;
    public final MaxAdHolder holder;
    public final PriorityAdLoader callback;

    public MaxInterstitialAdLoader(int kind, MaxAdHolder holder, PriorityAdLoader callback) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Log.i("mixad", "max interstitial onAdLoaded");
        // The ad passed on is read from holder when the event fires, not taken from the maxAd
        // argument.
        callback.onLoaded(holder.maxInterstitial);
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        Log.i("mixad", "max interstitial onAdDisplayed ad.getRevenue()= " + maxAd.getRevenue());
        callback.onShown();
        // Revenue is scaled by one million before reporting, so 0.0025 is sent as 2500.0; the
        // currency is fixed as USD.
        callback.reportAdRevenue("max", maxAd.getNetworkName(), maxAd.getRevenue() * 1000000.0d, "USD", 0, "interstitial", "13.2.0");
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        Log.i("mixad", "max interstitial onAdHidden");
        callback.onClosed();
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        Log.i("mixad", "max interstitial onAdClicked");
        callback.onClick();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.i("mixad", "max interstitial onAdLoadFailed errorCode = " + maxError.getCode() + " message = " + maxError.getMessage());
        // Only the SDK's numeric error code reaches the loader; the message is only logged.
        callback.onFailed(maxError.getCode());
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.i("mixad", "max interstitial onAdDisplayFailed");
        MaxInterstitialAd ad = (MaxInterstitialAd) holder.maxInterstitial;
        // A null ad in holder skips the destroy, but the failure is still reported.
        if (ad != null) {
            ad.destroy();
        }
        callback.onPlayFailed(maxError);
    }
}
