// Stand-in for WorkManager's WorkDatabase (WorkManager is not on the class path): only its preference table, kept in memory.
package androidx.work.impl;

import app.async.PreferenceEntry;

import java.util.HashMap;
import java.util.Map;

public class WorkDatabase {
    private final PreferenceDao preferenceDao = new PreferenceDao();

    public PreferenceDao q() {
        return preferenceDao;
    }

    public static class PreferenceDao {
        private final Map<String, Long> values = new HashMap<>();

        /** The long value stored under key, or null when none is. */
        public synchronized Long s(String key) {
            return values.get(key);
        }

        /** Stores (or replaces) one entry. */
        public synchronized void y(PreferenceEntry entry) {
            values.put(entry.key, entry.value);
        }
    }
}
