// Stand-in for the AppLovin SDK's AppLovinFullscreenActivity; a() attaches its presenter.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public com.applovin.impl.h2_2 presenter;

    public static void a(AppLovinFullscreenActivity activity, com.applovin.impl.h2_2 presenter) {
        activity.presenter = presenter;
    }

    public static void c(AppLovinFullscreenActivity activity, long delayMillis) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "AppLovinFullscreenActivity.c");
    }
}
