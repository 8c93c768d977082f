// Stand-in for Google Mobile Ads (com.google.android.gms.ads): NativeAd — a placeholder ad whose texts say "Ad".
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {
    final AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;
    private boolean impressionRecorded;

    NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fixed text in this stub; the SDK returns the headline the loaded ad supplies, which may be
     * null.
     */
    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    /** The placeholder has no media. */
    public com.google.android.gms.ads.MediaContent getMediaContent() {
        return null;
    }

    /**
     * Never null in this stub, while the SDK returns null for an ad that has no icon.
     */
    public Image getIcon() {
        return new Image();
    }

    /** The placeholder ad is served by no mediation adapter. */
    public com.google.android.gms.ads.ResponseInfo getResponseInfo() {
        return new com.google.android.gms.ads.ResponseInfo(null);
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }

    /** A clicked placeholder reports the click to the loader's listener. */
    void performClick() {
        if (!destroyed && adListener != null) {
            adListener.onAdClicked();
            adListener.onAdOpened();
        }
    }

    /** The first time the placeholder is shown in a view it reports one impression to the loader's listener. */
    void recordImpression() {
        if (!destroyed && !impressionRecorded && adListener != null) {
            impressionRecorded = true;
            adListener.onAdImpression();
        }
    }

    public static class Image {
        public Drawable getDrawable() {
            return new ColorDrawable(0xFFCCCCCC);
        }

        /** The placeholder image is a drawable only; it has no address. */
        public android.net.Uri getUri() {
            return null;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
