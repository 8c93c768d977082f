// Stand-in for Firebase Crashlytics internals: the listener its analytics connector tells about each logged analytics event.
package crash.analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String name, Bundle params);
}
