// Stand-in for a Moloco SDK (ACM) metrics store (invented name metrics.MetricsStore): the events recorded so far.
package metrics;

import java.util.ArrayList;
import java.util.List;

public class MetricsStore {
    public final List<String> events = new ArrayList<>();
}
