/*
 * Opens an Install Referrer connection with the application context and hands the client to
 * ReferrerStateListener for the result. Exceptions from building or connecting are only logged.
 */
package app.ads;

import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;

import music.tzh.zzyy.weezer.MainApplication;

public final class InstallReferrerTask implements Runnable {
    @Override
    public final void run() {
        try {
            InstallReferrerClient build = InstallReferrerClient.newBuilder(MainApplication.instance.getApplicationContext()).build();
            build.startConnection(new ReferrerStateListener(build));
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }
}
