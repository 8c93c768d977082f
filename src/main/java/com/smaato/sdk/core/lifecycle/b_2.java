/*
 * Android activity callbacks whose behavior depends on an integer code fixed at construction. With
 * code 0 the target is an ActivityProvider. Its weak reference is pointed at the latest created,
 * started or resumed activity, and it is cleared when that same activity pauses or stops. With any
 * other code the target is a ProcessLifecycleOwner, and start, resume, pause and stop are
 * forwarded to it, while creation falls back to the adapter's default handling.
 */
package com.smaato.sdk.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.smaato.sdk.core.util.ActivityLifecycleCallbacksAdapter;

import java.lang.ref.WeakReference;

/**
 * Activity callbacks that either track the current activity of an {@link ActivityProvider}
 * (operation 0) or forward events to a {@link ProcessLifecycleOwner}.
 */
public final class b_2 extends ActivityLifecycleCallbacksAdapter {

    public final int operation;
    /**
     * Its runtime type must match the code: a mismatch fails with ClassCastException on the first
     * callback that uses it.
     */
    public final Object target;

    public b_2(Object target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        switch (operation) {
            case 0:
                ((ActivityProvider) target).activityWeakReference = new WeakReference<>(activity);
                return;
            default:
                super.onActivityCreated(activity, savedInstanceState);
                return;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (operation) {
            case 0:
                ((ActivityProvider) target).activityWeakReference = new WeakReference<>(activity);
                return;
            default:
                ((ProcessLifecycleOwner) target).activityResumed();
                return;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (operation) {
            case 0:
                ((ActivityProvider) target).activityWeakReference = new WeakReference<>(activity);
                return;
            default:
                ((ProcessLifecycleOwner) target).activityStarted();
                return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (operation) {
            case 0: {
                ActivityProvider activityProvider = (ActivityProvider) target;
                // Identity check: if the reference already points at a different activity, this
                // pause leaves it untouched.
                if (activityProvider.activityWeakReference.get() == activity) {
                    // clear() empties the existing reference object instead of replacing it, so
                    // get() on it then returns null.
                    activityProvider.activityWeakReference.clear();
                }
                return;
            }
            default:
                ((ProcessLifecycleOwner) target).activityPaused();
                return;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (operation) {
            case 0: {
                ActivityProvider activityProvider = (ActivityProvider) target;
                if (activityProvider.activityWeakReference.get() == activity) {
                    activityProvider.activityWeakReference.clear();
                }
                return;
            }
            default:
                ((ProcessLifecycleOwner) target).activityStopped();
                return;
        }
    }
}
