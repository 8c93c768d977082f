// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.Mc_2): InMobi can't run here.
package com.inmobi.media;

public class Mc_2 {
    public static void a(Q0_2 owner, Mc_2 ad, com.inmobi.ads.InMobiAdRequestStatus status) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "Mc_2.a");
    }
}
