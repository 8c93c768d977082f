// Stand-in for the Moloco SDK's error reporting service (obfuscated com.moloco.sdk.internal.error.b_2; the ad SDK
// can't report here): a(name, metadata) logs the error locally.
package com.moloco.sdk.internal.error;

import android.util.Log;

public class b_2 {
    public void a(String errorName, a_2 metadata) {
        Log.w("MolocoErrorReporting", errorName + " " + metadata);
    }
}
