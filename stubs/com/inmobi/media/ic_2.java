// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.ic_2): InMobi can't run here.
package com.inmobi.media;

public class ic_2 {
    public static void c(String url, java.util.Map headers, mc_2 platform) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "ic_2.c");
    }
}
