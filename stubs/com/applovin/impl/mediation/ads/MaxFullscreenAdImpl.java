// Stand-in for AppLovin's MaxFullscreenAdImpl.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static class b_2 {
        public static void a(b_2 owner, String id, com.applovin.mediation.MaxError error) {
            // The SDK does not run here: nothing is delivered.
            android.util.Log.d("stand-in", "b_2.a");
        }
    }
}
