// Stand-in for LevelPlay's LevelPlayNativeAd (com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd) and the static hooks its posted tasks call; no LevelPlay ad loads here, so each hook only logs.
package com.ironsource.mediationsdk.ads.nativead;

import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    /** The ad was clicked. */
    public static void d(LevelPlayNativeAd ad, AdInfo info) {
        Log.d("LevelPlay", "native ad clicked " + (info == null ? "" : info.adNetwork));
    }

    /** The ad made an impression. */
    public static void f(LevelPlayNativeAd ad, AdInfo info) {
        Log.d("LevelPlay", "native ad impression " + (info == null ? "" : info.adNetwork));
    }

    /** The ad failed to load. */
    public static void e(LevelPlayNativeAd ad, com.ironsource.mediationsdk.logger.IronSourceError error) {
        Log.d("LevelPlay", "native ad load failed " + error);
    }
}
