// Stand-in for BidMachine's mraid network (io.bidmachine.ads.networks.mraid, obfuscated c_2): applies privacy sheet settings; nothing renders here, so it only logs.
package io.bidmachine.ads.networks.mraid;

import android.content.Context;
import android.util.Log;

import io.bidmachine.rendering.model.PrivacySheetParams;

public class c_2 {
    public static void b(PrivacySheetParams params, Context context) {
        Log.d("BidMachine", "mraid privacy sheet " + (params != null && params.enabled));
    }
}
