// Stand-in for TopOn / AnyThink (com.anythink): ATSDK — initialisation always succeeds.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static boolean initialized;

    public static void init(Context context, String appId, String appKey) {
        initialized = true;
    }

    public static boolean isCnSDK() {
        return false;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
