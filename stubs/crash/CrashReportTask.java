// Stand-in for a Firebase Crashlytics internal (invented name crash.CrashReportTask): the pending-report step that holds its controller.
package crash;

public class CrashReportTask {
    public final CrashController controller;

    public CrashReportTask(CrashController controller) {
        this.controller = controller;
    }
}
