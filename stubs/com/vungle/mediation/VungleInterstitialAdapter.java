// Stand-in for the AdMob Vungle adapter's com.vungle.mediation.VungleInterstitialAdapter: holds the mediation listener it reports to.
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class VungleInterstitialAdapter {
    public MediationInterstitialListener listener;

    /** The adapter's mediation listener, null until one is set. */
    public static MediationInterstitialListener k(VungleInterstitialAdapter adapter) {
        return adapter.listener;
    }

    /** The same accessor under the other name its callers use (app.async.ServiceBridge). */
    public static MediationInterstitialListener j(VungleInterstitialAdapter adapter) {
        return adapter.listener;
    }
}
