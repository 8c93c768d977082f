// Stand-in for an AppLovin SDK internal (obfuscated com.applovin.impl.a1_2): AppLovin can't run here.
package com.applovin.impl;

public class a1_2 {
    public static void c(a1_2 owner, com.applovin.impl.sdk.ad.b_2 ad, androidx.browser.customtabs.CustomTabsSession session) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "a1_2.c");
    }
    public static void a(a1_2 owner, java.util.List urls, androidx.browser.customtabs.CustomTabsSession session) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "a1_2.a");
    }
}
