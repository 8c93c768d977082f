// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.d9_2): InMobi can't run here.
package com.inmobi.media;

public class d9_2 {
    public static void a(q8_2 owner, t8_2 value) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "d9_2.a");
    }
}
