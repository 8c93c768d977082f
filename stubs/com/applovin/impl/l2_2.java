// Stand-in for an AppLovin SDK internal (obfuscated com.applovin.impl.l2_2): AppLovin can't run here.
package com.applovin.impl;

public class l2_2 {
    public static void B(com.applovin.mediation.MaxAdReviewListener listener, String id, com.applovin.mediation.MaxAd ad) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "l2_2.B");
    }
}
