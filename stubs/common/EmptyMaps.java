// Stand-in for Kotlin's EmptyMap singleton (invented name common.EmptyMaps): the one shared empty map.
package common;

import java.util.Collections;
import java.util.Map;

public final class EmptyMaps {
    public static final Map<String, String> instance = Collections.emptyMap();

    private EmptyMaps() {
    }
}
