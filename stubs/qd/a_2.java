// Stand-in for the UMP SDK's consent update callback holder (shrunk name qd.a_2); e() reports an update failure.
package qd;

import android.util.Log;

import com.google.android.ump.FormError;

public class a_2 {
    public FormError lastError;

    public void e(FormError error) {
        lastError = error;
        Log.w("UserMessagingPlatform", "consent info update failed: " + error);
    }
}
