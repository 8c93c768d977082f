/*
 * Shows toasts from any thread by posting runnables to a Handler on the main looper, so callers
 * need not be on the UI thread. The static toast field holds the current toast that cancelToast
 * and applyToastBackground work on, and the constants describe placement and styling.
 */
package app.util2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import jobs.MessageRunnable;
import music.tzh.zzyy.weezer.MainApplication;
import tasks.ToastRunnable;

public abstract class ToastUtils {
    public static Toast toast;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    /**
     * Converts 30 density-independent pixels to pixels, rounding to the nearest; at density 2.0
     * that is 60.5, truncated to 60.
     */
    public static final int yOffsetPx = (int) (ScreenMetrics.density * 30.0F + 0.5);
    // 0xFEFFFFFF marks "no color set"
    public static final int noColor = 0xFEFFFFFF;
    /**
     * -1 means no background drawable resource.
     */
    public static final int noBackgroundRes = -1;
    public static final int defaultTextColor = 0xFEFFFFFF;

    public static void cancelToast() {
        // Cancels and clears the shared toast; with none showing, nothing happens.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * Reads the view of the current toast, so toast must be set before this is called. A
     * background resource, when noBackgroundRes differs from -1, replaces the view background and
     * clears the text's. Otherwise, when noColor differs from its sentinel, the tint goes onto
     * whichever of the view and text backgrounds exist, or becomes a plain view color when neither
     * does.
     */
    public static void applyToastBackground(TextView textView) {
        View view = toast.getView();
        if (noBackgroundRes != -1) {
            view.setBackgroundResource(noBackgroundRes);
            textView.setBackgroundColor(Color.TRANSPARENT);
        } else if (noColor != 0xFEFFFFFF) {
            Drawable drawable = view.getBackground();
            Drawable textBackground = textView.getBackground();
            if (drawable != null && textBackground != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(noColor, PorterDuff.Mode.SRC_IN));
                textView.setBackgroundColor(Color.TRANSPARENT);
            } else if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(noColor, PorterDuff.Mode.SRC_IN));
            } else if (textBackground != null) {
                textBackground.setColorFilter(new PorterDuffColorFilter(noColor, PorterDuff.Mode.SRC_IN));
            } else {
                view.setBackgroundColor(noColor);
            }
        }
    }

    public static void showToast(int duration, String message) {
        mainHandler.post(new ToastRunnable(message, duration, 13));
    }

    public static void showShortToast(String message) {
        mainHandler.post(new MessageRunnable(message, 5));
    }

    public static void showLongToast(String message) {
        mainHandler.post(new MessageRunnable(message, 6));
    }

    public static void showToastResource(int message) {
        MainApplication instance = MainApplication.instance;
        Context appContext = instance.getApplicationContext();
        String text = appContext.getResources().getText(message).toString();
        // Duration 0 is Toast.LENGTH_SHORT; the text is resolved through the application context,
        // so MainApplication.instance must already be set.
        showToast(0, text);
    }
}
