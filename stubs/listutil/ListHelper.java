// Stand-in for a Kotlin collections helper (invented name listutil.ListHelper): the element n places from the end.
package listutil;

import java.util.List;

public final class ListHelper {
    private ListHelper() {
    }

    public static Object fromEnd(int n, List<?> list) {
        return list.get(list.size() - n);
    }
}
