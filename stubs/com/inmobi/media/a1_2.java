// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.a1_2): InMobi can't run here.
package com.inmobi.media;

public class a1_2 {
    public static void a(a1_2 owner, android.app.ApplicationExitInfo info) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "a1_2.a");
    }
}
