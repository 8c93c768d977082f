// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.Q5_2): InMobi can't run here.
package com.inmobi.media;

public class Q5_2 {
    public static void a(Q5_2 owner, Ya_2 ad, android.content.Context context) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "Q5_2.a");
    }

    public static void a(Q5_2 owner, E0_2 value) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "Q5_2.a");
    }
}
