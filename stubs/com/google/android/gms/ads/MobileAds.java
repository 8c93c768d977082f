// Stand-in for Google Mobile Ads (com.google.android.gms.ads): MobileAds — initialisation always succeeds.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean muted;
    private static RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        adstandin.PlaceholderAd.afterLoad(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /**
     * This stub only stores the flag, and nothing in it reads the flag back, unlike Google's SDK,
     * which mutes ad audio.
     */
    public static void setAppMuted(boolean appMuted) {
        muted = appMuted;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
