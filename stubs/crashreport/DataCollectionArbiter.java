// Stand-in for Firebase Crashlytics internals: the data-collection arbiter, whose task completes once collection is allowed.
package crashreport;

import com.google.android.gms.tasks.TaskCompletionSource;

public class DataCollectionArbiter {
    public final TaskCompletionSource<Object> dataCollectionTask = new TaskCompletionSource<>();
}
