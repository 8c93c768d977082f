// Stand-in for Firebase Crashlytics internals: the breadcrumb writer, which hands log lines to its core.
package crash.core;

public class BreadcrumbWriter {
    public final CrashCore core;

    public BreadcrumbWriter(CrashCore core) {
        this.core = core;
    }
}
