// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.Q7_2): InMobi can't run here.
package com.inmobi.media;

public class Q7_2 {
    public static void a(Object owner, Q7_2 task) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "Q7_2.a");
    }
}
