// Stand-in for the Facebook SDK's UserSettingsManager (shrunk to com.facebook.C_2): whether app events are logged automatically.
package com.facebook;

import android.content.Context;
import android.os.Bundle;

public final class C_2 {
    private C_2() {
    }

    /** The manifest meta-data com.facebook.sdk.AutoLogAppEventsEnabled; true when it is absent. */
    public static boolean c() {
        // Only the manifest is read; the SDK also honours a value set at runtime.
        try {
            Context context = o_2.a();
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            return meta == null || meta.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", true);
        } catch (Exception e) {
            return true;
        }
    }
}
