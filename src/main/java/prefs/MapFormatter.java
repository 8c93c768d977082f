/*
 * Static wrappers over the default SharedPreferences: both methods resolve the application context
 * first, so any non-null Context works, and they return the default only when the key is absent.
 */
package prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's counters from the default SharedPreferences.
 */
public final class MapFormatter {

    private MapFormatter() {
    }

    /** The int stored under key in the default preferences of context, or def when absent. */
    public static int getInt(Context context, String key, int def) {
        // When the value stored under key has another type, getInt throws ClassCastException
        // instead of returning def.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getInt(key, def);
    }

    /** Same as getInt; the download counters read their values through this name. */
    public static int getPrefInt(Context context, String key, int def) {
        return getInt(context, key, def);
    }
}
