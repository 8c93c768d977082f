// Stand-in for the Google Mobile Ads mediation test suite's context holder (com.google.android.ads.mediationtestsuite.utils, obfuscated i): the context its messages are read from.
package com.google.android.ads.mediationtestsuite.utils;

import android.content.Context;

public class i {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context a() {
        return context;
    }
}
