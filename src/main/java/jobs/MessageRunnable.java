/*
 * Shows a message as a toast through the shared ToastUtils state. run picks the length from kind.
 * show cancels the previous toast and stores the new one in ToastUtils.toast so the next call can
 * cancel it. It then applies the configured gravity and offset and, when the toast has a standard
 * message view, the background.
 */
package jobs;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import app.util2.ToastUtils;
import music.tzh.zzyy.weezer.MainApplication;

/**
 * Posted on ToastUtils.mainHandler to show a message as a toast: kind 6 shows it long, the other
 * kinds (5, 7, 8) short.
 */
public final class MessageRunnable implements Runnable {
    public final String message;
    public final int kind;

    public MessageRunnable(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        show(message, kind == 6 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * Replaces the toast on screen (if any) by one with message, placed at the top centre, on the
     * main thread.
     */
    public static void show(String message, int duration) {
        ToastUtils.cancelToast();
        Context context = MainApplication.instance.getApplicationContext();
        Toast toast = Toast.makeText(context, message, duration);
        ToastUtils.toast = toast;
        toast.setGravity(ToastUtils.gravity, 0, ToastUtils.yOffsetPx);
        // getView returns null for text toasts on Android 11 and later, and then the styling is
        // skipped.
        if (toast.getView() != null) {
            TextView textView = toast.getView().findViewById(android.R.id.message);
            if (textView != null) {
                ToastUtils.applyToastBackground(textView);
            }
        }
        toast.show();
    }
}
