// Stand-in for an internal of the Moloco SDK's HTTP client (Ktor, shrunk name jb.y_2): a builder of URL parameters.
package jb;

import java.util.List;
import java.util.Set;

public interface y_2 {
    /** Adds every value under name. */
    void f(String name, Iterable<String> values);

    /** Every value under name, or null when there is none. */
    List<String> g(String name);

    /** The names as a read-only set. */
    Set<String> a();

    Set<String> names();
}
