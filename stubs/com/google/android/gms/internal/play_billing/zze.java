// Stand-in for Play Billing's internal helper com.google.android.gms.internal.play_billing.zze: reads a BillingResult out of a result intent and logs.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class zze {
    private zze() {
    }

    /** The BillingResult an intent carries ("RESPONSE_CODE", "DEBUG_MESSAGE"); a missing intent is an error (6). */
    public static BillingResult zzf(Intent intent, String tag) {
        if (intent == null || intent.getExtras() == null) {
            zzl(tag, "Got null intent!");
            return new BillingResult(6, "An internal error occurred.");
        }
        Object code = intent.getExtras().get("RESPONSE_CODE");
        int responseCode = code instanceof Integer ? (Integer) code : 6;
        String message = intent.getExtras().getString("DEBUG_MESSAGE", "");
        return new BillingResult(responseCode, message);
    }

    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }
}
