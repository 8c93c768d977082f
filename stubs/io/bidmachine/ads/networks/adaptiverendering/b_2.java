// Stand-in for BidMachine's adaptiverendering network (io.bidmachine.ads.networks.adaptiverendering, obfuscated b_2): applies privacy sheet settings; nothing renders here, so it only logs.
package io.bidmachine.ads.networks.adaptiverendering;

import android.content.Context;
import android.util.Log;

import io.bidmachine.rendering.model.PrivacySheetParams;

public class b_2 {
    public static void a(PrivacySheetParams params, Context context) {
        Log.d("BidMachine", "adaptiverendering privacy sheet " + (params != null && params.enabled));
    }
}
