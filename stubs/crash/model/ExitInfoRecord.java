// Stand-in for Firebase Crashlytics internals: an exit-info record read back with a session's native files.
package crash.model;

public class ExitInfoRecord implements ExitInfo {
}
