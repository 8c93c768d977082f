/*
 * Launches the app's screens one after another under Robolectric and gathers the texts they
 * display. start resolves the launcher intent and builds each activity. It then alternately sleeps
 * and drains the main looper in 250 ms steps until that activity starts another explicit activity
 * or its time runs out. The only state the steps share is the application's queue of started
 * activities, which getNextStartedActivity consumes one entry at a time. collect walks the view
 * tree depth first and skips hidden subtrees.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does, under Robolectric: the activity that the manifest names MAIN/LAUNCHER, in the
 * application that Robolectric made from the manifest (MainApplication), then each activity that a screen starts,
 * letting the main looper run a while on each. The stand-in server and the weezer.server setting come first
 * (see StartApp).
 */
public final class AppStarter {
    private AppStarter() {}

    /** The screens reached, in order, the launcher's first. */
    public static List<Activity> start(int maxScreens, Duration perScreen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The package restriction keeps other apps' launchers out of the list.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        // The first match is used, and setClassName makes the intent explicit so that it names the
        // class to build.
        Intent next = launcher.setClassName(app, found.get(0).activityInfo.name);
        List<Activity> screens = new ArrayList<>();
        // Stops when a screen starts nothing within perScreen or when maxScreens is reached:
        // start(2, 15 s) builds at most two activities.
        while (next != null && screens.size() < maxScreens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // setup takes the activity through create, start and resume to visible, using the
            // intent that started it.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            screens.add(activity);
            next = null;
            // The wait counts looper time in 250 ms steps, not real time: 15 s gives 60 rounds,
            // each with 25 ms of real sleep.
            for (long waited = 0; next == null && waited < perScreen.toMillis(); waited += 250) {
                Thread.sleep(25); // the app's requests run on real background threads
                ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
                // Each call removes the intent it returns from the queue, so one started screen is
                // seen only once.
                next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    next = null; // an implicit intent (a system screen), not one of the app's
                }
            }
        }
        return screens;
    }

    /** The texts a person sees on the screen: every shown TextView's text, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so none of its children are visited.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and blank ones are dropped.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
