// Stand-in for the Google Mobile Ads mediation test suite's full screen item loader (com.google.android.ads.mediationtestsuite.utils, obfuscated j): keeps the loaded ad and tells its listener.
package com.google.android.ads.mediationtestsuite.utils;

import com.google.android.gms.ads.LoadAdError;

public class j {
    /** Told when the ad loaded or failed. */
    public final Listener d;
    /** The loaded ad. */
    public Object g;

    public j(Listener listener) {
        this.d = listener;
    }

    public interface Listener {
        void onAdLoaded();

        void onAdFailedToLoad(LoadAdError error);
    }
}
