// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the loader's way to make a placeholder NativeAd.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

public final class NativeAdFactory {
    private NativeAdFactory() {
    }

    public static NativeAd create(AdListener listener) {
        return new NativeAd(listener);
    }
}
