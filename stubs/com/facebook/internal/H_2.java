// Stand-in for the Facebook SDK's internal Utility (shrunk to com.facebook.internal.H_2); no Graph API is reachable here.
package com.facebook.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.o_2;

public final class H_2 {
    private H_2() {
    }

    /** Would ask the Graph API for the token's /me profile; none is reachable here, so the request is only logged. */
    public static void q(Object callback, String accessToken) {
        // Only logs; the callback is never called, where the SDK hands it the fetched profile.
        Log.i("FacebookSdk", "no Graph API here: /me not requested for " + callback);
    }

    /** Whether an activity of the app opens the fb&lt;app id&gt; URL scheme. */
    public static boolean y() {
        Context context = o_2.a();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb" + o_2.d + "://applinks"));
        intent.setPackage(context.getPackageName());
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
