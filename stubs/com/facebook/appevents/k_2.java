// Stand-in for the Facebook SDK's AppEventsLoggerImpl (shrunk to com.facebook.appevents.k_2): events go to the AppEventsLogger stand-in, nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.Executor;

public final class k_2 {
    /** The application context of the last logger made. */
    public static volatile Context c;
    public final Context context;
    public final String appId;

    public k_2(Context context, String appId) {
        this.context = context;
        this.appId = appId;
        c = context.getApplicationContext();
    }

    /** The executor app-event work runs on. */
    public static Executor b() {
        return com.facebook.o_2.c();
    }

    /** Logs eventName with parameters (the call the app's own event logger makes). */
    public void g(Bundle parameters, String eventName) {
        d(parameters, eventName);
    }

    /** Logs a purchase (the implicit flag and operational data are not kept here). */
    public void h(java.math.BigDecimal purchaseAmount, java.util.Currency currency, Bundle parameters, boolean isImplicitlyLogged, Object operationalData) {
        // A null currency throws inside logPurchase here; the SDK's implementation reports a
        // developer error and skips the event instead.
        AppEventsLogger.newLogger(context).logPurchase(purchaseAmount, currency, parameters);
    }

    /** Logs eventName with parameters. */
    public void d(Bundle parameters, String eventName) {
        AppEventsLogger.newLogger(context).logEvent(eventName, parameters);
    }
}
