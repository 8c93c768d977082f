// Stand-in for androidx.browser's remote engagement-signals binder (IEngagementSignalsCallback, invented name tabs.EngagementSignalsRemote): the calls app.async.ServiceBridge forwards to it.
package tabs;

import android.os.Bundle;
import android.os.RemoteException;

public interface EngagementSignalsRemote {
    void onVerticalScrollEvent(boolean isDirectionUp, Bundle extras) throws RemoteException;

    void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras) throws RemoteException;

    void onSessionEnded(boolean didUserInteract, Bundle extras) throws RemoteException;
}
