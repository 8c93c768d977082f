// Stand-in for the Smaato SDK's IntentLauncher; a() keeps the intent it was asked to launch (no activity is started here).
package com.smaato.sdk.core.linkhandler;

import android.content.Intent;

public class IntentLauncher {
    public Intent last;

    public static void a(IntentLauncher launcher, Intent intent) {
        launcher.last = intent;
    }
}
