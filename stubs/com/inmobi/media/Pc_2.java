// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.Pc_2): InMobi can't run here.
package com.inmobi.media;

public class Pc_2 {
    public static void b(com.inmobi.unifiedId.InMobiUnifiedIdInterface listener, org.json.JSONObject signals, Error error) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "Pc_2.b");
    }
}
