// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger: app events are queued in memory and written to the log on flush, nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {

    private static final List<String> pending = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    /** An id for this installation, made once and kept in the default preferences. */
    public static synchronized String getAnonymousAppDeviceGUID(Context context) {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        String id = prefs.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            id = "XZ" + java.util.UUID.randomUUID();
            prefs.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }

    public void logEvent(String eventName, Bundle parameters) {
        // Events are only queued in memory here, and the context passed to newLogger is ignored;
        // the SDK sends queued events to the Graph API.
        queue(eventName + " " + (parameters == null ? "{}" : parameters.toString()));
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        queue(eventName + " value=" + valueToSum + " " + (parameters == null ? "{}" : parameters.toString()));
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        queue("fb_mobile_purchase " + purchaseAmount + " " + currency.getCurrencyCode() + " "
                + (parameters == null ? "{}" : parameters.toString()));
    }

    /** Writes out the queued events. */
    public void flush() {
        // A flush writes each queued event to the log and drops it; nothing is sent anywhere,
        // unlike the SDK.
        List<String> out;
        synchronized (pending) {
            out = new ArrayList<>(pending);
            pending.clear();
        }
        for (String event : out) {
            Log.i("AppEventsLogger", "flush " + event);
        }
    }

    private static void queue(String event) {
        synchronized (pending) {
            pending.add(event);
        }
    }
}
