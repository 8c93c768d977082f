// Stand-in for the AppLovin SDK's native ad loader (shrunk name b_2); e() keeps the loaded ad.
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public AppLovinNativeAdImpl loaded;

    public static void e(b_2 loader, AppLovinNativeAdImpl ad) {
        loader.loaded = ad;
    }
}
