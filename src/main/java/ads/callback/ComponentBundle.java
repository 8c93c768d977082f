/*
 * Adapts the AdMob listener's callbacks to a PriorityAdLoader and logs each under the "mixad" tag.
 * Load, failure, impression, click and close each map to one loader method.
 */
package ads.callback;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdManager2's listener of its AdMob banner (the name is the one R8 left): the banner's load, show,
 * click and close reach the position's PriorityAdLoader.
 */
public final class ComponentBundle extends AdListener {
    public final AdManager2 holder;
    public final PriorityAdLoader callback;

    public ComponentBundle(AdManager2 holder, PriorityAdLoader callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.i("mixad", "admob bannerAd onAdLoaded");
        // The banner is read from the holder when the load arrives, so the loader gets whatever
        // bannerAd the holder has at that moment.
        callback.onLoaded(holder.bannerAd);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        Log.e("mixad", "admob bannerAd onAdFailedToLoad error: " + error.getCode());
        // Only the numeric error code is passed on; the error's message and domain are dropped.
        callback.onFailed(error.getCode());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.i("mixad", "admob bannerAd onAdImpression");
        // An impression is reported to the loader as the ad being shown.
        callback.onShown();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.i("mixad", "admob bannerAd onAdClicked");
        callback.onClick();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.i("mixad", "admob bannerAd onAdClosed");
        callback.onClosed();
    }
}
