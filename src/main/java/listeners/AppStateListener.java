package listeners;

/**
 * The object app.util2.ForegroundTracker's owner carries: told when the app as a whole enters or
 * leaves the foreground. Its callbacks were inlined into ForegroundTracker (they only log), so the
 * tracker uses it for its null check alone.
 */
public interface AppStateListener {
}
