/*
 * Passes AppLovin MAX native ad events to a PriorityAdLoader and keeps the rendered view on the
 * shared MaxAdHolder. On success, the MaxNativeAdView goes onto the holder while the loader
 * receives the MaxAd's native ad object, so the view and the ad data travel by different routes.
 */
package ads.callback;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import max.MaxAdHolder;

public final class MaxNativeListener extends MaxNativeAdListener {
    public final MaxAdHolder holder;
    public final PriorityAdLoader callback;

    public MaxNativeListener(MaxAdHolder con, PriorityAdLoader callback) {
        this.holder = con;
        this.callback = callback;
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
        super.onNativeAdClicked(maxAd);
        Log.i("mixad", "max onNativeAdClicked");
        this.callback.onClick();
    }

    @Override
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
        super.onNativeAdLoadFailed(str, maxError);
        Log.i("mixad", "max onNativeAdLoadFailed errorCode = " + maxError.getCode() + " message = " + maxError.getMessage());
        // Only the error code reaches the loader, and the holder's nativeView is left unchanged.
        this.callback.onFailed(maxError.getCode());
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        super.onNativeAdLoaded(maxNativeAdView, maxAd);
        Log.i("mixad", "max onNativeAdLoaded");
        // Set before onLoaded runs, so the loader can already read the view from the holder. The
        // next load overwrites it.
        this.holder.nativeView = maxNativeAdView;
        this.callback.onLoaded(maxAd.getNativeAd());
    }
}
