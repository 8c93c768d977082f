// Stand-in for Firebase Crashlytics' report with its session id (CrashlyticsReportWithSessionId, invented name app.tasks2.CrashReport).
package app.tasks2;

public class CrashReport {
    public final String id;

    public CrashReport(String id) {
        this.id = id;
    }
}
