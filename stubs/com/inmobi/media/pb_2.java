// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.pb_2): InMobi can't run here.
package com.inmobi.media;

public class pb_2 {
    public static void a(pb_2 owner, qb_2 value) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "pb_2.a");
    }
}
