// Stand-in for AppLovin MAX (com.applovin): MaxNativeAdLoader — a load renders the placeholder into the given (or a new) view after a short delay.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    /**
     * Every load succeeds here; onNativeAdLoadFailed and onNativeAdExpired are never called,
     * unlike MAX.
     */
    public void loadAd(MaxNativeAdView view) {
        adstandin.PlaceholderAd.afterLoad(() -> {
            if (destroyed) {
                return;
            }
            MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.NATIVE);
            MaxNativeAdView target = view != null ? view : new MaxNativeAdView(context);
            render(target, ad);
            if (listener != null) {
                listener.onNativeAdLoaded(target, ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        if (view == null || ad == null) {
            return false;
        }
        view.render(ad.getNativeAd() != null ? ad.getNativeAd() : new MaxNativeAd(), () -> {
            if (listener != null) {
                listener.onNativeAdClicked(ad);
            }
        });
        return true;
    }

    /**
     * Does nothing in this stub, while MAX frees the given ad.
     */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
    }
}
