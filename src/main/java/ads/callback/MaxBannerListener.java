/*
 * Adapts AppLovin MAX banner events to a PriorityAdLoader. Clicks, displays, hides and load
 * failures become onClick, onShown, onClosed and onFailed. Collapse, expand and display failure
 * are not forwarded. A successful load hands the loader the holder's adView rather than the MaxAd.
 */
package ads.callback;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import max.MaxAdHolder;

public final class MaxBannerListener implements MaxAdViewAdListener {
    public final MaxAdHolder holder;
    public final PriorityAdLoader callback;
    public MaxBannerListener(MaxAdHolder con, PriorityAdLoader callback) {
        this.holder = con;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        Log.i("mixad", "max BannerAd onAdClicked ");
        this.callback.onClick();
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.i("mixad", "max BannerAd onAdDisplayFailed ");
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        Log.i("mixad", "max BannerAd OnAdImpression ");
        this.callback.onShown();
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        Log.i("mixad", "max BannerAd onAdHidden");
        this.callback.onClosed();
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        Log.i("mixad", "max BannerAd onAdLoadFailed errorCode = " + maxError.getCode() + " message = " + maxError.getMessage());
        this.callback.onFailed(maxError.getCode());
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Log.i("mixad", "max BannerAd onAdLoaded ");
        // holder.adView must already hold the MaxAdView for this load, or the cast throws
        // ClassCastException.
        MaxAdView maxAdView = ((MaxAdView) this.holder.adView);
        this.callback.onLoaded(maxAdView);
    }
}
