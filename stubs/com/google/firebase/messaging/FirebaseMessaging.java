// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging: there is no Play services here, so getting a token fails with SERVICE_NOT_AVAILABLE, as FCM does on a device without them.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    /** The token store, shared by all instances (under the shrunk name the app reads). */
    public static com.facebook.a_2 k;

    private static FirebaseMessaging instance;

    public final FirebaseApp app;
    /** The executor token requests run on (under the shrunk name the app reads). */
    public final Executor f = Executors.newSingleThreadExecutor();

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseMessaging(app);
            if (k == null) {
                k = new com.facebook.a_2();
            }
        }
        return instance;
    }

    public static FirebaseMessaging getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    /** The stored token, or a failure: no token can be made without Play services. */
    public String blockingGetToken() throws IOException {
        // A stored token is returned as it is; FCM first checks whether the token needs
        // refreshing.
        String token = k.getToken();
        if (token != null) {
            return token;
        }
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        f.execute(() -> {
            try {
                source.setResult(blockingGetToken());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
