// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.r1_2): InMobi can't run here.
package com.inmobi.media;

public class r1_2 {
    public static void b(k_2 owner, String value) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "r1_2.b");
    }
}
