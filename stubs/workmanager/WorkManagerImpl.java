// Stand-in for WorkManager's WorkManagerImpl (invented package workmanager): WorkManager is not on the class path;
// enqueued requests are kept in a list for this process.
package workmanager;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class WorkManagerImpl {
    private static WorkManagerImpl instance;
    public final Context context;
    public final List<Object> enqueued = new ArrayList<>();

    private WorkManagerImpl(Context context) {
        this.context = context;
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        // Always creates one; WorkManager throws unless initialized or the application supplies a
        // Configuration.
        if (instance == null) {
            instance = new WorkManagerImpl(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public synchronized void enqueue(Object request) {
        enqueued.add(request);
    }
}
