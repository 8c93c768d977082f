// Stand-in for the Moloco SDK (com.moloco.sdk.internal): MolocoLogger, its log, written to android.util.Log.
package com.moloco.sdk.internal;

import android.util.Log;

public final class MolocoLogger {
    private MolocoLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d("Moloco", tag + ": " + message);
    }

    public static void info(String tag, String message) {
        Log.i("Moloco", tag + ": " + message);
    }

    public static void error(String tag, String message) {
        Log.e("Moloco", tag + ": " + message);
    }
}
