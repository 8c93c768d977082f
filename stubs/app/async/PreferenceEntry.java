// Stand-in for WorkManager's Preference row (invented name app.async.PreferenceEntry): a key and its long value.
package app.async;

public class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
