// Stand-in for AppLovin MAX (com.applovin): MaxNativeAd — placeholder assets saying "Ad".
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class MaxNativeAd {
    /**
     * The text is fixed here, while MAX gives the loaded ad's own assets.
     */
    public String getTitle() {
        return "Ad";
    }

    public String getBody() {
        return "Ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public MaxNativeAdImage getIcon() {
        return new MaxNativeAdImage();
    }

    public static class MaxNativeAdImage {
        public Drawable getDrawable() {
            return new ColorDrawable(0xFFCCCCCC);
        }
    }
}
