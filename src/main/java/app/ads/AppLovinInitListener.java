/*
 * Logs, under the same "mixad" tag as the Admob listener, that AppLovin finished initializing,
 * followed by the country code from the SDK configuration.
 */
package app.ads;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        StringBuilder sb = new StringBuilder();
        sb.append("AppLovinSdk init success");
        sb.append(" ");
        sb.append(appLovinSdkConfiguration.getCountryCode());

        Log.d("mixad", sb.toString());
    }
}
