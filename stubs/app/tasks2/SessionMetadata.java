// Stand-in for Firebase Crashlytics' session metadata (invented name app.tasks2.SessionMetadata): the enabled flag TaskRunnable2 reads.
package app.tasks2;

import java.util.concurrent.atomic.AtomicBoolean;

public class SessionMetadata {
    public final AtomicBoolean enabled = new AtomicBoolean();
}
