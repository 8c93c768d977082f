// Stand-in for the Facebook SDK (com.facebook.FacebookSdk): the SDK's hold on the application context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        // There is no initialization check, unlike FacebookSdk, which throws before the SDK is
        // initialized.
        return music.tzh.zzyy.weezer.MainApplication.getContext();
    }
}
