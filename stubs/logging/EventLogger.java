// Stand-in for the Google Mobile Ads mediation test suite's event logger (invented name logging.EventLogger): logs a tracked event.
package logging;

import android.content.Context;
import android.util.Log;

import eventlog.TrackedEvent;

public final class EventLogger {
    private EventLogger() {
    }

    public static void log(TrackedEvent event, Context context) {
        Log.d("MediationTestSuite", event.getEventType() + " " + event.getParameters());
    }
}
