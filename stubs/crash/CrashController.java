// Stand-in for Firebase Crashlytics' report controller (invented name crash.CrashController); Crashlytics does not run here, so nothing is ever sent.
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class CrashController {
    public final ReportSender reportSender = new ReportSender();
    public final Workers executors = new Workers();

    /** Writes no reports: there are none on this host. */
    public static Task<Void> createReportTask(CrashController controller) {
        return Tasks.forResult(null);
    }

    public static class ReportSender {
        /** Sends nothing: there is no Crashlytics endpoint here. */
        public Task<Void> sendReports(Object reason, Executor executor) {
            return Tasks.forResult(null);
        }
    }

    public static class Workers {
        public final Executor common = Runnable::run;
        /** The common worker's serial queue: each task chains after tail under lock. */
        public final Worker worker = new Worker(common);
    }

    public static class Worker {
        public final Object lock = new Object();
        public final Executor executor;
        @SuppressWarnings("rawtypes")
        public Task tail = Tasks.forResult(null);

        public Worker(Executor executor) {
            this.executor = executor;
        }
    }
}
