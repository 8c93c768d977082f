// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.h1_2): InMobi can't run here.
package com.inmobi.media;

public class h1_2 {
    public static void a(android.content.Context context, h1_2 owner) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "h1_2.a");
    }
}
