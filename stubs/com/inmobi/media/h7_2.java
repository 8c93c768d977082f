// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.h7_2): InMobi can't run here.
package com.inmobi.media;

public class h7_2 {
    public static void a(b2_2 owner, h7_2 value) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "h7_2.a");
    }
}
