// Stand-in for a Moloco SDK (ACM) metrics recorder (invented name metrics.MetricsRecorder): records events into its store.
package metrics;

import com.moloco.sdk.acm.services.d_2;

public class MetricsRecorder {
    public final MetricsStore store;
    public final d_2 services;

    public MetricsRecorder(MetricsStore store, d_2 services) {
        this.store = store;
        this.services = services;
    }
}
