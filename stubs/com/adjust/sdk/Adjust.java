// Stand-in for the Adjust SDK's com.adjust.sdk.Adjust: tracked events and ad revenue are kept in memory and written to the log, nothing is sent.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static final List<Object> tracked = new ArrayList<>();

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        synchronized (tracked) {
            tracked.add(event);
        }
        Log.i("Adjust", "trackEvent " + event);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        synchronized (tracked) {
            tracked.add(adRevenue);
        }
        Log.i("Adjust", "trackAdRevenue " + adRevenue);
    }

    public static List<Object> getTracked() {
        synchronized (tracked) {
            return new ArrayList<>(tracked);
        }
    }
}
