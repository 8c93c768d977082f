// Shared part of the ad SDK stand-ins (AppLovin, Google Mobile Ads, TopOn): the short load delay and the
// placeholder a shown ad displays, a plain view or a full-screen dialog saying "Ad".
package adstandin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class PlaceholderAd {
    /** How long a stand-in load takes before it reports loaded. */
    public static final long LOAD_DELAY_MS = 100L;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlaceholderAd() {
    }

    /** Runs the callback on the main thread after the load delay. */
    public static void afterLoad(Runnable callback) {
        MAIN.postDelayed(callback, LOAD_DELAY_MS);
    }

    /** Runs the callback on the main thread as soon as possible. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    /** A plain view saying "Ad"; a click runs onClicked (may be null). */
    public static TextView view(Context context, Runnable onClicked) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.DKGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (onClicked != null) {
            view.setOnClickListener(v -> onClicked.run());
        }
        return view;
    }

    /**
     * Shows a full-screen placeholder over the activity: onShown when it appears, onClicked on a
     * tap (the ad stays), onClosed when it is dismissed (back). Returns false when there is no live
     * activity to show it over.
     */
    public static boolean showFullScreen(Activity activity, Runnable onShown, Runnable onClicked, Runnable onClosed) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = view(activity, onClicked);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setOnShowListener(d -> {
            if (onShown != null) {
                onShown.run();
            }
        });
        dialog.setOnDismissListener(d -> {
            if (onClosed != null) {
                onClosed.run();
            }
        });
        dialog.show();
        return true;
    }
}
