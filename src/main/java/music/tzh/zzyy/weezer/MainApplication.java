/*
 * Runs once per process: publishes itself in static fields, initialises Firebase and registers an
 * activity tracker before any activity exists. Blocking work leaves the main thread: the
 * advertising id read and the clock request share one single-thread executor, while ad SDK set-up
 * and the install referrer lookup each get their own thread. Screens and tasks then share the
 * statics without locks; only clockUser is volatile. The tracker counts started activities to tell
 * a return from the background apart from a rotation, and asks for the hot-start open ad on such a
 * return.
 */
package music.tzh.zzyy.weezer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.callback.AdCallbacks;
import ads.callback.AdManager;
import app.ads.AdsInitTask;
import app.ads.InstallReferrerTask;
import app.music.BackgroundTask;
import app.music.parser.MusicDetailParser;
import music.tzh.zzyy.weezer.ui.MainActivity;

/**
 * The application: holds the statics the screens, tasks and ad code read, tracks the activity in
 * front, and starts the ad SDK set-up and the install referrer lookup.
 */
public class MainApplication extends Application {

    /** The running application. n and u are the same object under the names some callers use. */
    public static MainApplication instance;
    public static MainApplication n;
    public static MainApplication u;

    /** The activity last resumed, cleared when it is destroyed. */
    public static AppCompatActivity currentActivity;
    /**
     * The tracker never sets this; it only clears it when that activity is destroyed.
     */
    public static MainActivity mainActivity;
    public static boolean mainActivityStarted = false;

    /** Set by the clock request that prepareClockMode starts; read when the splash ends. */
    public static volatile boolean clockUser = false;
    /** True while the main app (MainActivity) runs, false in the verify (local-only) screens; MusicNotificationManager reads it. */
    public static boolean isVerified = false;
    /** True once the full (user mode) main screen has been created. */
    public static boolean isUserMode = false;
    /** True once onCreate has finished its set-up. */
    public static boolean isInit = false;

    public static boolean isSupportYoutubeMusic = false;
    public static boolean loginStatusChange = false;
    public static boolean discountEnabled = false;

    public static String userAgent = "";
    /** The advertising id, when known. */
    public static String gaid = "";
    /**
     * Gets the same value as gaid when the id is read.
     */
    public static String adId = "";

    /** A deep link that arrived before MainActivity could handle it. */
    public static String deepLink = "";
    /** What MainActivity leaves to handle a deep link that arrives later (an app.async.ServiceBridge). */
    public static Object deepLinkListener;

    /** Install referrer details, filled by the install referrer lookup. */
    public static String woodcockValue = "";
    public static String minimValue = "";
    public static String draftValue = "";
    public static long protocolValue = 0L;
    public static long krillValue = 0L;
    public static long pickoffValue = 0L;
    public static long cliftonValue = 0L;
    public static boolean shadowFlag = false;

    /**
     * Cached by getPackageInfo; stays null after a failed lookup, which is then retried on the
     * next call.
     */
    private static PackageInfo packageInfo;
    /**
     * One thread runs jobs in submit order, so a clock request queues behind the advertising id
     * read that onCreate submits.
     */
    private static final ExecutorService clockExecutor = Executors.newSingleThreadExecutor();

    public static Context getContext() {
        return instance;
    }

    public static AppCompatActivity getmActivity() {
        return currentActivity;
    }

    public static PackageInfo getPackageInfo() {
        if (packageInfo == null && instance != null) {
            try {
                packageInfo = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("weezer_music", "getPackageInfo " + e);
            }
        }
        return packageInfo;
    }

    /**
     * Asks the clock server, off the main thread, whether this device is a clock user. The answer
     * is kept in clockUser, which the splash reads when it ends.
     */
    public static void prepareClockMode() {
        clockExecutor.execute(() -> {
            try {
                // call() runs directly on the executor thread, so the request blocks only that
                // thread.
                Object result = new BackgroundTask(5).call();
                String body = result == null ? "" : result.toString().trim();
                // Only an exact "1" after trimming counts: " 1\n" gives true, while "true", "" or
                // a null result give false; an exception leaves clockUser as it was. The field is
                // volatile because the splash reads it on another thread.
                clockUser = "1".equals(body);
                Log.i("weezer_music", "prepareClockMode clockUser = " + clockUser);
            } catch (Exception e) {
                Log.e("weezer_music", "prepareClockMode " + e);
            }
        });
    }

    /** Reads the advertising id (off the main thread) into gaid, adId and woodcockValue. */
    private static void readAdvertisingId() {
        try {
            // getAdvertisingIdInfo blocks and may not run on the main thread; when it throws, the
            // three ids keep their earlier values.
            String id = AdvertisingIdClient.getAdvertisingIdInfo(instance).getId();
            // A null id leaves all three fields unchanged.
            if (id != null) {
                gaid = id;
                adId = id;
                woodcockValue = id;
            }
        } catch (Exception e) {
            Log.e("weezer_music", "readAdvertisingId " + e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, since getContext, getPackageInfo and readAdvertisingId all read instance.
        instance = this;
        n = this;
        u = this;
        FirebaseApp.initializeApp(this);
        com.facebook.o_2.sdkInitialize(this);
        // Registered here so the tracker sees the first activity's onActivityCreated.
        registerActivityLifecycleCallbacks(new ActivityTracker());

        userAgent = MusicDetailParser.getUserAgent();
        getPackageInfo();

        clockExecutor.execute(MainApplication::readAdvertisingId);
        new Thread(new AdsInitTask(this, System.currentTimeMillis())).start();
        new Thread(new InstallReferrerTask()).start();
        // Set once the background work has started, not finished; gaid and the ad SDK may still be
        // pending.
        isInit = true;
    }

    /** Keeps currentActivity on the activity in front and notes which mode is running. */
    static final class ActivityTracker implements ActivityLifecycleCallbacks {
        /** Started activities; back to 1 after a drop to 0 that was no configuration change, the app returns from the background and shows the hot-start ad. */
        private int startedCount;
        /**
         * Set when the count drops to 0 outside a configuration change; cleared when the hot-start
         * ad is asked for.
         */
        private boolean wentBackground;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof MainActivity) {
                isUserMode = true;
                isVerified = true;
            } else if (activity instanceof music.tzh.zzyy.weezer.verify.VerifyActivity) {
                isVerified = false;
            }
            // Set on create as well as on resume, so a new activity is current before its first
            // resume.
            if (activity instanceof AppCompatActivity) {
                currentActivity = (AppCompatActivity) activity;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Trace: one activity goes to home, the count falls to 0 and the flag is set; it
            // starts again, the count is 1 with the flag, so the ad shows once. On a cold start
            // the flag is false and no ad shows.
            if (++startedCount == 1 && wentBackground) {
                wentBackground = false;
                AdManager.getInstance().showOpenAd("hot_splash_ad", new AdCallbacks() {});
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity instanceof AppCompatActivity) {
                currentActivity = (AppCompatActivity) activity;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Moving between activities starts the new one before stopping the old, so the count
            // stays above 0; a rotation reaches 0, but isChangingConfigurations keeps the flag
            // unset.
            if (--startedCount == 0 && !activity.isChangingConfigurations()) {
                wentBackground = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only when it is this very activity, so a newer current one is kept.
            if (currentActivity == activity) {
                currentActivity = null;
            }
            if (mainActivity == activity) {
                mainActivity = null;
            }
        }
    }
}
