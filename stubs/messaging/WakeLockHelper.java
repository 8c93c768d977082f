// Stand-in for Firebase Messaging's WakeLockHolder (starts the messaging service; no wake lock is held here).
package messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class WakeLockHelper {
    public static ComponentName startWakefulService(Context context, Intent intent) {
        // Unlike WakeLockHolder, this never marks the intent as wakeful.
        return context.startService(intent);
    }
}
