// Stand-in for the AppLovin SDK's mediation adapter view listener; a() records the displayed ad.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public AppLovinAd displayed;

    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
        listener.displayed = ad;
    }
}
