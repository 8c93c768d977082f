// Stand-in for the Google Mobile Ads mediation test suite's ad loader (com.google.android.ads.mediationtestsuite.utils, obfuscated a_2): one test load of a network config.
package com.google.android.ads.mediationtestsuite.utils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;

public class a_2 {
    /** The config under test. */
    public final NetworkConfig a;
    /** Told of the load's outcome. */
    public final Listener b;
    /** Set once the load was cancelled; its events are then ignored. */
    public boolean e;
    private String loadedAdUnitId;

    public a_2(NetworkConfig config, Listener listener) {
        this.a = config;
        this.b = listener;
    }

    /** Ad unit id of the ad that loaded (null before a load). */
    public String a() {
        return loadedAdUnitId;
    }

    public void setLoadedAdUnitId(String adUnitId) {
        this.loadedAdUnitId = adUnitId;
    }

    public interface Listener {
        void a(LoadAdError error);

        void b(a_2 loader);
    }
}
