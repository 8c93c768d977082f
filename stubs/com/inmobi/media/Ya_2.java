// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.Ya_2): InMobi can't run here.
package com.inmobi.media;

public class Ya_2 {
    public static void a(Ya_2 owner, String value) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "Ya_2.a");
    }
}
