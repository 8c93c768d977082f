/*
 * Tracks whether any activity of the app is visible by counting started activities through the
 * Application lifecycle callbacks. The count rises in onActivityStarted and falls in
 * onActivityStopped, so the tracker has to be registered before the first activity starts for the
 * calls to pair up. Only the transitions from 0 to 1 and from 1 to 0 log foreground and
 * background; the other callbacks do nothing.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2;

import listeners.AppStateListener;
import music.tzh.zzyy.weezer.MainApplication;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public final p_2 owner;
    public int startedCount;

    public ForegroundTracker(p_2 owner) {
        this.owner = owner;
        this.startedCount = 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the first started activity, taking the count from 0 to 1, goes on; a second
        // activity started on top returns early.
        if (++this.startedCount != 1) {
            return;
        }
        AppStateListener appStateListener = (AppStateListener) this.owner.u;
        if (appStateListener != null) {
            appStateListener.getClass();
            Log.i("weezer_music", "App running in forground");
            MainApplication application = MainApplication.instance;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Switching activities starts the new one before stopping the old, so the count stays
        // above zero and no background log is written.
        if (--this.startedCount != 0) {
            return;
        }
        AppStateListener appStateListener = (AppStateListener) this.owner.u;
        if (appStateListener != null) {
            appStateListener.getClass();
            Log.i("weezer_music", "App running in background");
            MainApplication application = MainApplication.instance;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
