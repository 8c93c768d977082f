// Stand-in for Firebase Messaging's ServiceStarter singleton (queued intents, cached service name, wake-lock permission check).
package messaging;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayDeque;

/**
 * Unlike Kotlin's Pair, a data class whose equals and hashCode go by first and second, this pair
 * compares by identity.
 */
public class StateHolder {
    private static StateHolder instance;

    public final ArrayDeque<Intent> pendingIntents = new ArrayDeque<>();
    public String serviceName;
    private Boolean hasWakeLockPermission;

    public static synchronized StateHolder getInstance() {
        if (instance == null) {
            instance = new StateHolder();
        }
        return instance;
    }

    public boolean hasWakeLockPermission(Context context) {
        if (hasWakeLockPermission == null) {
            hasWakeLockPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        return hasWakeLockPermission;
    }
}
