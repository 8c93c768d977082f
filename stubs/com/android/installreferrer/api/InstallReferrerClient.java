// Stand-in for Play Install Referrer's com.android.installreferrer.api.InstallReferrerClient: there is no Play Store here, so a connection always finishes with SERVICE_UNAVAILABLE and no referrer can be read.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

public class InstallReferrerClient {

    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;
        public static final int PERMISSION_ERROR = 4;

        private InstallReferrerResponse() {
        }
    }

    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new InstallReferrerClient();
        }
    }

    private boolean ready;

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Answers SERVICE_UNAVAILABLE at once and never connects; the library binds to the Play Store
     * service and can report OK.
     */
    public void startConnection(InstallReferrerStateListener listener) {
        ready = false;
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always throws; the library returns the details once connected.
     */
    public ReferrerDetails getInstallReferrer() throws RemoteException {
        throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
    }

    public void endConnection() {
        ready = false;
    }
}
