// Stand-in for Gson's ReflectionAccessFilterHelper as TaskDispatcher's constructor lookup calls it with the filter list.
package creator;

import java.util.List;
import java.util.Objects;

public final class AccessFilters {
    private AccessFilters() {
    }

    /** The filter list must be present (Gson keeps an empty list when none were registered). */
    public static void check(List<?> filters) {
        Objects.requireNonNull(filters, "filters");
    }
}
