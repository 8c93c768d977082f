// Stand-in for Google Mobile Ads (com.google.android.gms.ads): MediationInterstitialListener (the AdMob adapter's view of its host).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdClosed(Object adapter);

    void onAdOpened(Object adapter);

    void onAdClicked(Object adapter);

    void onAdLeftApplication(Object adapter);

    void onAdFailedToLoad(Object adapter, com.google.android.gms.ads.AdError error);

    void onAdLoaded(Object adapter);
}
