// Stand-in for Firebase Crashlytics internals: the controller of cached crash reports (what the send-or-delete decision works on).
package crashreport;

import java.io.FilenameFilter;

import com.google.android.gms.tasks.TaskCompletionSource;

import crashfiles.CrashFileStore;

public class CrashReportController {
    /** The store's files directory holds only cached crash files, so every file in it counts. */
    public static final FilenameFilter CRASH_FILE_FILTER = (dir, name) -> true;

    public CrashFileStore fileStore;
    public ReportingCoordinator reportingCoordinator;
    public DataCollectionArbiter dataCollectionArbiter;
    public BackgroundWorker backgroundWorker;
    public final TaskCompletionSource<Void> unsentReportsHandled = new TaskCompletionSource<>();
}
