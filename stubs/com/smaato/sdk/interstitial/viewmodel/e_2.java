// Stand-in for the Smaato SDK's interstitial presenter (shrunk name e_2); a() keeps the activity it shows in.
package com.smaato.sdk.interstitial.viewmodel;

import android.app.Activity;

public class e_2 {
    public Activity activity;

    public static void a(e_2 presenter, Activity activity) {
        presenter.activity = activity;
    }
}
