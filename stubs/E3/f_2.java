// Stand-in for an internal of a bundled Coil disk cache (shrunk name E3.f_2): the cache, d(key) reads a snapshot of an entry.
package E3;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public final Map<String, b_2> entries = new HashMap<>();

    /** A snapshot of the entry under key, or null when there is none. */
    public synchronized c_2 d(String key) {
        b_2 entry = entries.get(key);
        return entry == null ? null : new c_2(entry);
    }
}
