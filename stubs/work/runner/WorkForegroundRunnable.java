// Stand-in for WorkManager's WorkForegroundRunnable (invented name work.runner.WorkForegroundRunnable): a worker about to be moved to the foreground.
package work.runner;

import android.content.Context;

import java.util.UUID;

import app.async.ServiceInfo;
import work.futures.SettableFuture;

public class WorkForegroundRunnable {
    public static final String TAG = "WorkForegroundRunnable";

    /** Stands in for ListenableWorker: only its id is read. */
    public static class Worker {
        private final UUID id;

        public Worker(UUID id) {
            this.id = id;
        }

        public UUID getId() {
            return id;
        }
    }

    public final SettableFuture future = new SettableFuture();
    public final ServiceInfo workSpec;
    public final ForegroundUpdater foregroundUpdater;
    public final Context context;
    public final Worker worker;

    public WorkForegroundRunnable(Context context, ServiceInfo workSpec, Worker worker, ForegroundUpdater foregroundUpdater) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
    }
}
