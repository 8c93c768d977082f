// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.g6_2): InMobi can't run here.
package com.inmobi.media;

public class g6_2 {
    public static void a(g6_2 owner, d2_2 value) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "g6_2.a");
    }
}
