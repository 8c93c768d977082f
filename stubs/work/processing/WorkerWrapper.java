// Stand-in for WorkManager's WorkerWrapper (invented name work.processing.WorkerWrapper): a running worker and the WorkSpec it runs.
package work.processing;

import app.async.ServiceInfo;

public class WorkerWrapper {
    public final ServiceInfo info;

    public WorkerWrapper(ServiceInfo info) {
        this.info = info;
    }
}
