// Stand-in for the Facebook SDK's crash shield (com.facebook.internal.instrument.crashshield.CrashShieldHandler): no object is ever marked as crashing; a throwable is logged.
package com.facebook.internal.instrument.crashshield;

import android.util.Log;

public final class CrashShieldHandler {
    private CrashShieldHandler() {
    }

    public static boolean isObjectCrashing(Object o) {
        // Always false, since handleThrowable here only logs and never marks an object as
        // crashing, unlike the SDK's crash shield.
        return false;
    }

    public static void handleThrowable(Throwable e, Object o) {
        Log.w("CrashShieldHandler", "caught in " + o, e);
    }
}
