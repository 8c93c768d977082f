// Stand-in for AppLovin's MaxAdViewImpl.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void m(MaxAdViewImpl view, a_2.a_3 request, com.applovin.impl.h_2 ad) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "MaxAdViewImpl.m");
    }
}
