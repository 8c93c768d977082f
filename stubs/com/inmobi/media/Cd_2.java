// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.Cd_2): InMobi can't run here.
package com.inmobi.media;

public class Cd_2 {
    public static void a(com.inmobi.commons.core.configs.AdConfig.WebAssetCacheConfig config, Cd_2 ad, android.content.Context context) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "Cd_2.a");
    }
}
