// Stand-in for the Facebook SDK's FacebookSdk (shrunk to com.facebook.o_2 in this build): keeps the application context, the app id and the executor the SDK's tasks run on. Nothing is sent anywhere.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class o_2 {
    /** The lock the SDK's state is read under. */
    public static final Object a = new Object();
    /** The application id (from the manifest meta-data com.facebook.sdk.ApplicationId, "" when absent). */
    public static volatile String d = "";
    /** The application context, once initialized. */
    public static volatile Context h;
    /** The request code the login activity result comes back with. */
    public static final int i_3 = 64206;

    private static final Executor executor = Executors.newCachedThreadPool();

    private o_2() {
    }

    /** Keeps the application context and reads the app id from the manifest meta-data. */
    public static synchronized void sdkInitialize(Context context) {
        if (h != null) {
            return;
        }
        Context app = context.getApplicationContext();
        h = app != null ? app : context;
        try {
            android.os.Bundle meta = h.getPackageManager()
                    .getApplicationInfo(h.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            if (meta != null && meta.get("com.facebook.sdk.ApplicationId") != null) {
                d = String.valueOf(meta.get("com.facebook.sdk.ApplicationId"));
            }
        } catch (Exception ignored) {
            d = "";
        }
    }

    /** The application context; the SDK must have been initialized. */
    public static Context a() {
        Context context = h;
        if (context == null) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return context;
    }

    /** The application id. */
    public static String b() {
        a();
        return d;
    }

    /** The executor the SDK's background tasks run on. */
    public static Executor c() {
        return executor;
    }
}
