// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.Q0_2): InMobi can't run here.
package com.inmobi.media;

public class Q0_2 {
    public static void a(Q0_2 owner, content.ContentSource source, content.ContentLambda callback) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "Q0_2.a");
    }
}
