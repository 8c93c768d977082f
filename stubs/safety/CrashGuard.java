// Stand-in for Facebook's CrashShieldHandler (invented name safety.CrashGuard): blocks objects that crashed once and logs the throwable.
package safety;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Unlike Facebook's handler, handleThrowable blocks without an enable step and only logs the
 * throwable.
 */
public final class CrashGuard {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isBlocked(Object o) {
        return crashing.contains(o);
    }

    public static boolean isCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handleThrowable(Object o, Throwable t) {
        crashing.add(o);
        Log.w("CrashGuard", "blocked after throwable", t);
    }

    public static boolean isObjectCrashing(Object o) {
        return crashing.contains(o);
    }

    public static boolean isDisabled(Object o) {
        return isBlocked(o);
    }

    public static void handle(Object o, Throwable t) {
        handleThrowable(o, t);
    }
}
