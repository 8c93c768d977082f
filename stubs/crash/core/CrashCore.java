// Stand-in for Firebase Crashlytics internals: the core, with its start time and worker threads.
package crash.core;

public class CrashCore {
    public final long startTime;
    public final CrashWorkers workers;

    public CrashCore(long startTime, CrashWorkers workers) {
        this.startTime = startTime;
        this.workers = workers;
    }
}
