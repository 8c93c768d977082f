// Stand-in for the Google Mobile Ads mediation test suite's logged event (invented name eventlog.TrackedEvent): a named event and its parameters.
package eventlog;

import java.util.Map;

public interface TrackedEvent {
    String getEventType();

    Map<String, Object> getParameters();
}
