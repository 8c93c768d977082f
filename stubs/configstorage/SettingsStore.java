// Stand-in for Firebase Remote Config's ConfigMetadataClient (fetch settings kept in SharedPreferences under a lock).
package configstorage;

import android.content.SharedPreferences;

public class SettingsStore {
    public final Object lock = new Object();
    public SharedPreferences prefs;
}
