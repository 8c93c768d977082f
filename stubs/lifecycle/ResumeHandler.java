// Stand-in for an ad SDK's activity-resume hook (MainActivity.onResume hands it the top activity); no ad SDK runs here, so it only keeps the activity last resumed.
package lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ResumeHandler {
    private static ResumeHandler instance;

    private WeakReference<Activity> resumed = new WeakReference<>(null);

    public static synchronized ResumeHandler getInstance() {
        if (instance == null) {
            instance = new ResumeHandler();
        }
        return instance;
    }

    public void onResume(Activity activity) {
        resumed = new WeakReference<>(activity);
    }
}
