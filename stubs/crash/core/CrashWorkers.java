// Stand-in for Firebase Crashlytics internals: its worker threads; the common worker runs one task at a time.
package crash.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashWorkers {
    public final ExecutorService common = Executors.newSingleThreadExecutor();
}
