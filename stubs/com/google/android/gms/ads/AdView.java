// Stand-in for Google Mobile Ads (com.google.android.gms.ads): AdView (banner) — a load reports loaded after a short delay and shows a placeholder saying "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    /**
     * Stored but never called here, so no paid event ever arrives.
     */
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** The placeholder is not filled through a mediation adapter, so no adapter response is loaded. */
    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(null);
    }

    public void loadAd(AdRequest request) {
        // There is no check that the size and ad unit id are set, which the SDK demands before
        // loadAd, and no load ever fails.
        adstandin.PlaceholderAd.afterLoad(() -> {
            if (destroyed) {
                return;
            }
            removeAllViews();
            addView(adstandin.PlaceholderAd.view(getContext(), () -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                    adListener.onAdOpened();
                }
            }));
            if (adListener != null) {
                adListener.onAdLoaded();
                // The impression is reported at once on load, while the SDK reports it only once
                // the banner is seen.
                adListener.onAdImpression();
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
