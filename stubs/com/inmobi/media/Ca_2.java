// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.Ca_2): InMobi can't run here.
package com.inmobi.media;

public class Ca_2 {
    public static void a(Ca_2 owner, B6_2 ad, org.json.JSONObject data) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "Ca_2.a");
    }
}
