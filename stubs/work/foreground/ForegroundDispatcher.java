// Stand-in for WorkManager's SystemForegroundDispatcher (invented name work.foreground.ForegroundDispatcher): foreground work specs tracked for their constraints.
package work.foreground;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import app.async.ServiceInfo;
import work.processing.Processor;

public class ForegroundDispatcher {
    /** Stands in for WorkManagerImpl: the processor holding running workers. */
    public static class WorkManager {
        public final Processor processor;

        public WorkManager(Processor processor) {
            this.processor = processor;
        }
    }

    /** Stands in for the constraints tracker: the set of specs whose constraints are watched. */
    public static class ConstraintsTracker {
        public final Set<ServiceInfo> tracked = new LinkedHashSet<>();

        public synchronized void replace(Collection<ServiceInfo> specs) {
            tracked.clear();
            tracked.addAll(specs);
        }
    }

    public final WorkManager workManager;
    public final Object lock = new Object();
    public final HashMap<Object, ServiceInfo> workSpecById = new HashMap<>();
    public final Set<ServiceInfo> trackedWorkSpecs = new LinkedHashSet<>();
    public final ConstraintsTracker constraintsTracker = new ConstraintsTracker();

    public ForegroundDispatcher(WorkManager workManager) {
        this.workManager = workManager;
    }
}
