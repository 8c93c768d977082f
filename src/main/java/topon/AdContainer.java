/*
 * Keeps the latest TopOn ad of each format for one loader. Only banners load here: loadBanner
 * builds the view, stores it in view and starts the load, and its listener reports back through
 * the callback. kind and flag are stored but not read.
 */
package topon;

import android.app.Activity;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;

import ads.callback.BannerAdListener3;
import ads.callback.PriorityAdLoader;

/**
 * A PriorityAdLoader's TopOn (AnyThink) ads: the last splash, interstitial, rewarded video, native
 * loader and banner view it loaded. The boolean only selects this constructor.
 */
public final class AdContainer {
    public final int kind;
    public final boolean flag;
    public Object splashAd;
    public Object interstitialAd;
    public Object rewardVideoAd;
    public Object nativeAd;
    /** The banner view of the last banner load. */
    public Object view;

    public AdContainer(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** Loads a banner of the given size in px; its listener hands view to callback when loaded. */
    public void loadBanner(Activity activity, String placementId, PriorityAdLoader callback, int width, int height) {
        ATBannerView banner = new ATBannerView(activity);
        banner.setPlacementId(placementId);
        // Width and height are in pixels and become FrameLayout params, so the banner fits a
        // FrameLayout parent.
        banner.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        // view is set before loadAd, so the listener already finds the new banner when the load
        // completes; a later load replaces it.
        view = banner;
        banner.setBannerAdListener(new BannerAdListener3(this, callback));
        banner.loadAd();
    }
}
