/*
 * Handles the install referrer client's connection result. On an OK response it reads the referrer
 * details once and copies each value into a static field of MainApplication. A referrer that is
 * neither empty nor "organic" also records a campaign user. The connection is then closed whether
 * reading worked or failed.
 */
package app.ads;

import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.music.parser.MusicDetailParser;
import music.tzh.zzyy.weezer.MainApplication;

/**
 * Reads the install referrer once the client is connected: its values go to the MainApplication
 * statics the install event sends, and a referrer that is not organic marks a campaign user.
 */
public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;

    public ReferrerStateListener(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        Log.i("weezer_music", "onInstallReferrerSetupFinished responseCode = " + responseCode);
        // Any other response code returns at once: nothing is read and the statics keep their
        // previous values.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return;
        }
        try {
            ReferrerDetails details = client.getInstallReferrer();
            String referrer = details.getInstallReferrer();
            // A null referrer or a null install version is stored as an empty string rather than
            // as null.
            MainApplication.minimValue = referrer == null ? "" : referrer;
            MainApplication.draftValue = details.getInstallVersion() == null ? "" : details.getInstallVersion();
            MainApplication.protocolValue = details.getReferrerClickTimestampSeconds();
            MainApplication.krillValue = details.getInstallBeginTimestampSeconds();
            MainApplication.pickoffValue = details.getReferrerClickTimestampServerSeconds();
            MainApplication.cliftonValue = details.getInstallBeginTimestampServerSeconds();
            MainApplication.shadowFlag = details.getGooglePlayInstantParam();
            // All three conditions must hold. For example "utm_source=organic" or an empty
            // referrer does not record a campaign user, while any other non-empty value does.
            if (referrer != null && !referrer.isEmpty() && !referrer.contains("organic")) {
                MusicDetailParser.saveCampaignUser();
            }
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        } finally {
            // The finally block closes the connection on success and on failure alike, because the
            // details are read only once.
            client.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // A disconnect is only logged; nothing is retried here.
        Log.i("weezer_music", "onInstallReferrerServiceDisconnected");
    }
}
