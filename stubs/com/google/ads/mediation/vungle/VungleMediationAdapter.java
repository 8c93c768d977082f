// Stand-in for the AdMob Vungle adapter's com.google.ads.mediation.vungle.VungleMediationAdapter: its log tag and the AdError it makes of a Vungle error.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";

    public static AdError getAdError(VungleError error) {
        return new AdError(error.getCode(), error.getMessage(), "com.vungle.ads");
    }
}
