// Stand-in for a Facebook SDK internal feature-gated tracker (library internal of app.media.bundle.MediaHandler): INSTANCE and its shared enabled flag.
package events;

import java.util.concurrent.atomic.AtomicBoolean;

public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private EventTracker() {
    }
}
