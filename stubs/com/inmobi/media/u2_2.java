// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.u2_2): InMobi can't run here.
package com.inmobi.media;

public class u2_2 {
    public static void a(i2 owner, f5_2 value) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "u2_2.a");
    }
}
