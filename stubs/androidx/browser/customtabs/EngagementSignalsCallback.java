// Stand-in for androidx.browser's EngagementSignalsCallback (browser 1.6+, not on this class path; browser 1.3.0 is): the three engagement callbacks app.async.ServiceBridge implements.
package androidx.browser.customtabs;

import android.os.Bundle;

public interface EngagementSignalsCallback {
    void onVerticalScrollEvent(boolean isDirectionUp, Bundle extras);

    void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras);

    void onSessionEnded(boolean didUserInteract, Bundle extras);
}
