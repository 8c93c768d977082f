// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.x2_2): InMobi can't run here.
package com.inmobi.media;

public class x2_2 {
    public static void a(x2_2 owner, android.view.ViewGroup parent, Nd_2 onError) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "x2_2.a");
    }
}
