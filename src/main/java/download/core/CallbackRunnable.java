/*
 * A Runnable that carries one deferred call, chosen by the int type, with two object slots
 * (target, payload) and an int code. run switches on type and casts the slots to match that case.
 * The cases report a download error to its listener, settle a bottom sheet by reflection, deliver
 * results to an ActivityResultRegistry, set a typeface, forward a custom-tab navigation event,
 * hand an intent to a ResultDispatcher, or post a notification. The constructors differ in
 * parameter order, and the two typed ones fix type at 0 or 1.
 */
package download.core;

import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import android.app.NotificationManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;


import androidx.activity.result.ActivityResultRegistry;
import callbacks.ResultDispatcher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.browser.customtabs.CustomTabsCallback;

public final class CallbackRunnable implements Runnable {

    /**
     * Selects the branch in run and so the casts applied to target and payload; a mismatched
     * pairing fails only later, as a ClassCastException inside run.
     */
    public final int type;
    public final Object target;
    public final int code;
    public final Object payload;

 
    public CallbackRunnable(Object payload, int code, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.code = code;
        this.target = target;

    }

    @Override
    public final void run() {
        switch(this.type) {

            case 0:
                DownloadRequest2 request = (DownloadRequest2) this.target;
                DownloadListener listener = request.listener;
                if (listener != null) {
                    // The payload is the error message; when the request has no listener the error
                    // is dropped without any signal.
                    listener.onError(request, this.code, (String) this.payload);
                }
                break;

            case 1:
                // BottomSheetBehavior's pending settle: its package-private settleToState(child, state).
                try {
                    // The Method is looked up again on each run; a missing or inaccessible method
                    // surfaces as an unchecked IllegalStateException below.
                    java.lang.reflect.Method settle = BottomSheetBehavior.class.getDeclaredMethod("settleToState", View.class, int.class);
                    settle.setAccessible(true);
                    settle.invoke(this.payload, (View) this.target, this.code);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                break;

            case 2:
                // ComponentActivity's synchronous result: handed to the registry for this request code
                // (delivered to a registered callback, or kept until one registers).
                ((ActivityResultRegistry) this.payload).dispatchResult(this.code, ((ActivityResultContract.SynchronousResult) this.target).getValue());
                break;

            // Reports a failed IntentSender launch as result code 0, with the exception put in an
            // extra of an intent whose action marks an intent-sender request.
            case 3:
                ((ActivityResultRegistry) this.payload).dispatchResult(this.code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.target));
                break;

            case 4:
                ((TextView) this.target).setTypeface((Typeface) this.payload, this.code);
                break;

            case 5:
                ((CustomTabsCallback) this.payload).onNavigationEvent(this.code, (Bundle) this.target);
                break;

            case 6:
                ((ResultDispatcher) this.target).dispatch(this.code, (Intent) this.payload);
                break;

            // Every type outside 0–6 lands here, so code is used as the notification id and target
            // must be a Notification.
            default:
                ((NotificationManager) this.payload).notify(this.code, (Notification) this.target);

        }


    }

    /**
     * Takes target before payload, unlike the first constructor; callers must pick the order that
     * matches the casts run applies for their type.
     */
    public CallbackRunnable(Object target, Object payload, int code, int type) {

        this.type = type;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    /**
     * Error-report form: run passes code and str unchanged to the listener's onError.
     */
    public CallbackRunnable(DownloadRequest2 request, int code, String str) {

        this.type = 0;
        this.target = request;
        this.code = code;
        this.payload = str;
    }

    /**
     * Settle form: run invokes settleToState on behavior with resource as the view and state as
     * the target state.
     */
    public CallbackRunnable(BottomSheetBehavior behavior, View resource, int state) {

        this.type = 1;
        this.payload = behavior;
        this.target = resource;
        this.code = state;
    }
}
