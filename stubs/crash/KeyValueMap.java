// Stand-in for Firebase Crashlytics' KeysMap (invented name crash.KeyValueMap): custom keys of a crash report.
package crash;

import java.util.HashMap;
import java.util.Map;

public class KeyValueMap {
    private final Map<String, String> keys = new HashMap<>();

    public synchronized boolean set(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        return !java.util.Objects.equals(keys.put(key.trim(), value), value);
    }
}
