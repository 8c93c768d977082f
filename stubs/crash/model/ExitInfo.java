// Stand-in for Firebase Crashlytics internals: the application exit info of a crashed session.
package crash.model;

public interface ExitInfo {
}
