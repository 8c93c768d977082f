// Stand-in for InMobi's InMobiSdk (com.inmobi.sdk.InMobiSdk) and the static hook its posted init task calls: InMobi can't run here.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void c(SdkInitializationListener listener, String error) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "InMobiSdk.c");
    }
}
