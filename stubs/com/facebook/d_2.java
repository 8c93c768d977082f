// Stand-in for a class the shrinker merged into the Facebook SDK's package (com.facebook.d_2): the app's consent-gathering callback, the start-up task's marker object, and the SDK's app-events flush-behaviour setting.
package com.facebook;

import android.util.Log;

import com.google.android.ump.FormError;

import consent.ConsentManager;

public class d_2 implements ConsentManager.OnConsentGatheringCompleteListener {
    /** App-events flush behaviour: 1 AUTO (flush when many events are pending), 2 EXPLICIT_ONLY. */
    private static volatile int flushBehavior = 1;

    public static int v() {
        return flushBehavior;
    }

    public static void setFlushBehavior(int behavior) {
        flushBehavior = behavior;
    }

    /** Consent gathering finished; a form error is only logged (ads then follow the stored consent). */
    @Override
    public void consentGatheringComplete(FormError error) {
        if (error != null) {
            Log.w("weezer_music", "consent gathering: " + error.getErrorCode() + " " + error.getMessage());
        } else {
            Log.i("weezer_music", "consent gathering complete");
        }
    }
}
