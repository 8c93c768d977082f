// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): events and user properties are kept in memory and written to the log, nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    /** The recorder behind the instance; the app calls it directly as a.zzy (event) and a.zzP (user property). */
    public static final class Recorder {
        private final List<String> events = new ArrayList<>();
        private final Map<String, Object> userProperties = new LinkedHashMap<>();

        /** Logs an event with its parameters. */
        public synchronized void zzy(String name, Bundle params) {
            events.add(name);
            Log.i("FirebaseAnalytics", "event " + name + " " + (params == null ? "{}" : params.toString()));
        }

        /** Sets a user property; origin is the logging origin (null for the app), fromApp unused here. */
        public synchronized void zzP(String origin, String name, Object value, boolean fromApp) {
            userProperties.put(name, value);
            Log.i("FirebaseAnalytics", "user property " + name + " = " + value);
        }

        public synchronized List<String> getEvents() {
            return new ArrayList<>(events);
        }

        public synchronized Object getUserProperty(String name) {
            return userProperties.get(name);
        }
    }

    private static FirebaseAnalytics instance;

    public final Recorder a = new Recorder();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Unlike Firebase, the name and parameters are not checked against its naming and length
     * limits, and nothing is uploaded.
     */
    public void logEvent(String name, Bundle params) {
        a.zzy(name, params);
    }

    public void setUserProperty(String name, String value) {
        a.zzP(null, name, value, false);
    }
}
