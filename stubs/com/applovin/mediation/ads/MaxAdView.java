// Stand-in for AppLovin MAX (com.applovin): MaxAdView (banner / MREC) — a load shows a placeholder saying "Ad" after a short delay.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * Ignored in this stub, unlike MAX, which passes extra parameters on to its ad loading.
     */
    public void setExtraParameter(String key, String value) {
    }

    /**
     * Every load succeeds here and onAdLoadFailed is never called; there is also no auto refresh
     * as in MAX.
     */
    public void loadAd() {
        adstandin.PlaceholderAd.afterLoad(() -> {
            if (destroyed) {
                return;
            }
            MaxAd ad = new MaxAd(adUnitId, format);
            removeAllViews();
            addView(adstandin.PlaceholderAd.view(getContext(), () -> {
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
            }));
            if (listener != null) {
                listener.onAdLoaded(ad);
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
