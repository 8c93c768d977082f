// Stand-in for Firebase Cloud Messaging's internal token-fetch Runnable (an R8 lambda group shrunk into this package): kind 14 fetches messaging's token and completes the given TaskCompletionSource with it or with the failure.
package io.bidmachine.media3.exoplayer.source;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class l_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public l_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 14) {
            FirebaseMessaging messaging = (FirebaseMessaging) first;
            TaskCompletionSource source = (TaskCompletionSource) second;
            try {
                source.setResult(messaging.blockingGetToken());
            } catch (Exception e) {
                source.setException(e);
            }
        }
    }
}
