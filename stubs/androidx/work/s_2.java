// Stand-in for WorkManager's Logger (obfuscated androidx.work.s_2): Logger.get().debug(tag, message).
package androidx.work;

import android.util.Log;

public class s_2 {
    private static final s_2 INSTANCE = new s_2();

    public static s_2 d() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        // Logs every message with no level check, unlike WorkManager's Logcat logger, which drops
        // debug output below its level.
        Log.d(tag, message);
    }
}
