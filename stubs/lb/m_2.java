// Stand-in for an internal of the Moloco SDK's HTTP client (Ktor parameters, shrunk name lb.m_2): read-only decoded parameters.
package lb;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class m_2 {
    public final Map<String, List<String>> values;

    public m_2(Map<String, List<String>> values) {
        this.values = values;
    }

    /** The parameter names. */
    public Set<String> a() {
        return values.keySet();
    }
}
