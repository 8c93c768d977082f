// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the shared show logic of its full-screen formats (placeholder dialog saying "Ad").
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    protected final String adUnitId;
    protected FullScreenContentCallback fullScreenContentCallback;
    /**
     * Stored but never called in this class, so no paid event arrives for any full-screen ad,
     * unlike a served ad.
     */
    protected OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** The placeholder is not filled through a mediation adapter, so no adapter response is loaded. */
    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(null);
    }

    protected void showPlaceholder(Activity activity, Runnable onShown) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            }
            return;
        }
        boolean ok = adstandin.PlaceholderAd.showFullScreen(activity,
                () -> {
                    shown = true;
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdShowedFullScreenContent();
                        // The impression is reported together with the show here, while the SDK
                        // reports it on its own once the ad is seen.
                        fullScreenContentCallback.onAdImpression();
                    }
                    if (onShown != null) {
                        onShown.run();
                    }
                },
                () -> {
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdClicked();
                    }
                },
                () -> {
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdDismissedFullScreenContent();
                    }
                });
        if (!ok && callback != null) {
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "No activity to show the ad in.", "com.google.android.gms.ads"));
        }
    }
}
