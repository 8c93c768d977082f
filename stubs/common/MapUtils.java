// Stand-in for Kotlin's map helpers (invented name common.MapUtils): a copy keeping the entries' order.
package common;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> Map<K, V> toLinkedHashMap(Map<K, V> map) {
        return new LinkedHashMap<>(map);
    }
}
