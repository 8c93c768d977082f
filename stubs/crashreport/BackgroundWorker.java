// Stand-in for Firebase Crashlytics internals: its background worker's executor.
package crashreport;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BackgroundWorker {
    public final Executor executor = Executors.newSingleThreadExecutor();
}
