// Stand-in for WorkManager's Data.Builder (obfuscated androidx.work.h_2): b(value, key) puts, a() builds an unmodifiable map.
package androidx.work;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class h_2 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public h_2 b(Object value, String key) {
        values.put(key, value);
        return this;
    }

    public Map<String, Object> a() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }
}
