// Stand-in for Firebase Messaging's WakeLockHolder (shrunk name j8.x_2); no wake lock is held on this host.
package j8;

import android.content.Intent;

public final class x_2 {
    private x_2() {
    }

    /** Releases the wake lock taken for the intent; none is taken here, so the intent is only marked done. */
    public static void a(Intent intent) {
        if (intent != null) {
            intent.removeExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent");
        }
    }
}
