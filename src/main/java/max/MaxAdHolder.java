/*
 * Starts AppLovin MAX banner and native loads for a PriorityAdLoader and keeps the resulting ad
 * objects on public fields, where its listeners store results and callers pick them up later.
 */
package max;

import app.util2.ScreenMetrics;
import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import ads.callback.MaxBannerListener;
import ads.callback.MaxNativeListener;
import ads.callback.PriorityAdLoader;

/**
 * A PriorityAdLoader's AppLovin MAX ads: the last interstitial, app-open, rewarded, banner and
 * native view it loaded, and the native and banner loads themselves.
 */
public final class MaxAdHolder {
    public final int kind;
    public Object maxInterstitial;
    public Object maxAppOpen;
    public Object maxRewarded;
    /** The banner / MREC view of the last banner load. */
    public Object adView;
    /** The rendered native view of the last native load. */
    public Object nativeView;
    public MaxNativeAdLoader nativeAdLoader;

    public MaxAdHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Loads a native ad into view (a plain native view is made when view is null); the listener
     * stores the rendered view in nativeView and hands the ad to callback.
     */
    public void loadMaxNative(Context context, MaxNativeAdView view, String adUnitId, PriorityAdLoader callback) {
        MaxNativeAdLoader loader = new MaxNativeAdLoader(adUnitId, context);
        loader.setNativeAdListener(new MaxNativeListener(this, callback));
        // Stored before loadAd so the holder already points at this loader when its listener
        // fires; a new load replaces the earlier reference.
        nativeAdLoader = loader;
        loader.loadAd(view);
    }

    /** Loads a banner of the given size in px; 250 dp or taller is an MREC. */
    public void loadBanner(Context context, String adUnitId, PriorityAdLoader callback, int width, int height) {
        // height is in px, so the 250 dp threshold goes through dpToPx first: where 250 dp comes
        // to 750 px, a 750 px slot loads an MREC and a 150 px one a BANNER.
        MaxAdFormat format = height >= ScreenMetrics.dpToPx(250.0f) ? MaxAdFormat.MREC : MaxAdFormat.BANNER;
        MaxAdView banner = new MaxAdView(adUnitId, format, context);
        banner.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        adView = banner;
        // Both adView and the listener are set before loadAd, so no callback arrives before the
        // holder is ready.
        banner.setListener(new MaxBannerListener(this, callback));
        banner.loadAd();
    }
}
