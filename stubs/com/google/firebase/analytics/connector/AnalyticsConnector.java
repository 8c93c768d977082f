// Stand-in for Firebase's com.google.firebase.analytics.connector.AnalyticsConnector: events other Firebase parts log through Analytics; here they go to the log.
package com.google.firebase.analytics.connector;

import android.os.Bundle;
import android.util.Log;

/**
 * A class here; in Firebase, AnalyticsConnector is an interface.
 */
public class AnalyticsConnector {
    public void logEvent(String origin, String name, Bundle params) {
        Log.i("AnalyticsConnector", origin + " " + name + " " + params);
    }
}
