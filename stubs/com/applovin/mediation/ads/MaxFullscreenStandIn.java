// Stand-in for AppLovin MAX (com.applovin): the shared load/show logic of its full-screen formats (placeholder dialog saying "Ad").
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public abstract class MaxFullscreenStandIn {
    protected final String adUnitId;
    protected final MaxAdFormat format;
    protected MaxAdListener listener;
    protected MaxAdRevenueListener revenueListener;
    private boolean ready;
    private boolean destroyed;

    protected MaxFullscreenStandIn(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * Ignored in this stub, unlike MAX, which uses extra parameters when loading.
     */
    public void setExtraParameter(String key, String value) {
    }

    /**
     * Every load succeeds after the delay; onAdLoadFailed is never called here, while MAX reports
     * failures there.
     */
    public void loadAd() {
        adstandin.PlaceholderAd.afterLoad(() -> {
            if (destroyed) {
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(new MaxAd(adUnitId, format));
            }
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    protected void show(Activity activity, String placement) {
        MaxAd ad = new MaxAd(adUnitId, format);
        ad.setPlacement(placement);
        if (!isReady()) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad, new MaxError(-24, "Ad not ready"));
            }
            return;
        }
        ready = false;
        boolean ok = adstandin.PlaceholderAd.showFullScreen(activity,
                () -> {
                    if (listener != null) {
                        listener.onAdDisplayed(ad);
                    }
                    if (revenueListener != null) {
                        revenueListener.onAdRevenuePaid(ad);
                    }
                    // The reward is granted as soon as the ad is displayed, while MAX waits for
                    // the user to finish the ad.
                    if (listener instanceof MaxRewardedAdListener) {
                        ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward());
                    }
                },
                () -> {
                    if (listener != null) {
                        listener.onAdClicked(ad);
                    }
                },
                () -> {
                    if (listener != null) {
                        listener.onAdHidden(ad);
                    }
                });
        if (!ok && listener != null) {
            listener.onAdDisplayFailed(ad, new MaxError(-23, "No activity to show the ad in"));
        }
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
