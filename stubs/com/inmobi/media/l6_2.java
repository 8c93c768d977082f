// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.l6_2): InMobi can't run here.
package com.inmobi.media;

public class l6_2 {
    public static void a(java.util.LinkedHashMap<?, ?> map, h6_2 value) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "l6_2.a");
    }
}
