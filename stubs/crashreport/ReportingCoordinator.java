// Stand-in for Firebase Crashlytics internals: the reporting coordinator, holding the report persistence.
package crashreport;

public class ReportingCoordinator {
    public Object reportPersistence;
}
