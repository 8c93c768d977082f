// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.d8_2): InMobi can't run here.
package com.inmobi.media;

public class d8_2 {
    public static void a(d8_2 owner, j8_2 request, android.view.ViewGroup parent) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "d8_2.a");
    }
}
