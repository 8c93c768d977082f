// Stand-in for Coil's coil.memory.MemoryCache (coil is not on the class path): only the cache key.
package coil.memory;

import java.util.Map;

public interface MemoryCache {
    final class Key {
        public final String key;
        public final Map<String, String> extras;

        public Key(String key, Map<String, String> extras) {
            this.key = key;
            this.extras = extras;
        }

        /** The extras under the shrunk name some callers use. */
        public Map<String, String> getU() {
            return extras;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && ((Key) other).key.equals(key) && ((Key) other).extras.equals(extras);
        }

        @Override
        public int hashCode() {
            return 31 * key.hashCode() + extras.hashCode();
        }
    }
}
