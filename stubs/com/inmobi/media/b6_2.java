// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.b6_2): InMobi can't run here.
package com.inmobi.media;

public class b6_2 {
    public static void a(b6_2 owner, C8_2 value) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "b6_2.a");
    }
}
