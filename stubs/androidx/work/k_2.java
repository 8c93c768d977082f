// Stand-in for WorkManager's ForegroundInfo (obfuscated androidx.work.k_2): the notification a foreground worker is shown with.
package androidx.work;

import android.app.Notification;

public class k_2 {
    public final int notificationId;
    public final Notification notification;

    public k_2(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}
