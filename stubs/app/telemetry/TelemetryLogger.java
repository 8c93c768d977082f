// Stand-in for Firebase Crashlytics' log file manager (invented name app.telemetry.TelemetryLogger): keeps the recorded log lines in memory.
package app.telemetry;

import java.util.ArrayList;
import java.util.List;

public class TelemetryLogger {
    public final List<String> events = new ArrayList<>();

    public synchronized void recordEvent(long timestamp, String message) {
        events.add(timestamp + " " + message);
    }
}
