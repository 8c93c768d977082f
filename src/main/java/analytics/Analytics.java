/*
 * Static front for the analytics SDKs. Public event methods build a Bundle and send it to private
 * sinks for Firebase, the Facebook logger, Adjust and the app log, and several aliases reach the
 * same sink. The two SDK clients are created lazily on first use under the class lock and then
 * reused. Most events go to Firebase and the app log together, while Facebook, Adjust and the log
 * alone have their own entry points. The PAG helpers at the end only start an animation view.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.libpag.PAGView;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * App events: fanned out to Firebase Analytics, the Facebook app events logger and Adjust (the
 * events the remote config lists), each through its stand-in here; the in-app event log keeps the
 * rest. Also starts the PAG loading animations the detail pages show while they load.
 */
public final class Analytics {

    /** The action that does nothing, for chains that need one. */
    public static final Action emptyAction = Functions.EMPTY_ACTION;
    /**
     * The same shared no-op as emptyAction, under a second name.
     */
    public static final Action EMPTY = Functions.EMPTY_ACTION;

    private static FirebaseAnalytics firebaseAnalytics;
    private static AppEventsLogger appEventsLogger;

    private Analytics() {
    }

    private static Context context() {
        return MainApplication.getContext();
    }

    public static synchronized FirebaseAnalytics getFirebaseAnalytics() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context());
            // home_user is set once, when the client is first made, from the mode flag at that
            // moment; a later change of the flag is not sent.
            firebaseAnalytics.setUserProperty("home_user", MainApplication.isUserMode ? String.valueOf(1) : String.valueOf(0));
        }
        return firebaseAnalytics;
    }

    /** The Firebase instance whose recorder the ad impression reporting calls directly. */
    public static FirebaseAnalytics getEventLogger() {
        return getFirebaseAnalytics();
    }

    public static synchronized AppEventsLogger getPurchaseLogger() {
        if (appEventsLogger == null) {
            appEventsLogger = AppEventsLogger.newLogger(context());
        }
        return appEventsLogger;
    }

    /**
     * Formats an event for the log as its name followed by key=value pairs, each with a trailing
     * space; an event play with value=7 gives "play value=7 ".
     */
    private static String describe(String eventName, Bundle bundle) {
        if (bundle == null) {
            return eventName;
        }
        StringBuilder builder = new StringBuilder(eventName).append(' ');
        for (String key : bundle.keySet()) {
            builder.append(key).append('=').append(bundle.get(key)).append(' ');
        }
        return builder.toString();
    }

    private static Bundle valueBundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        return bundle;
    }

    // ---- the three sinks ----

    /** Firebase, with the network-independent keys every event carries. */
    private static void firebase(String eventName, Bundle bundle) {
        // The caller's Bundle is written into, not copied, so music_support also appears in the
        // session log line that follows with the same Bundle.
        Bundle params = bundle == null ? new Bundle() : bundle;
        params.putString("music_support", MainApplication.isSupportYoutubeMusic ? String.valueOf(1) : String.valueOf(0));
        getFirebaseAnalytics().logEvent(eventName, params);
    }

    /** The app's own event log. */
    private static void session(String eventName, Bundle bundle) {
        Log.i("weezer_event", "event " + describe(eventName, bundle));
    }

    public static void logFacebookEvent(Bundle bundle, String eventName) {
        getPurchaseLogger().logEvent(eventName, bundle);
        Log.i("weezer_event", "facebook " + describe(eventName, bundle));
    }

    /** Adjust, for the events the remote config lists; value is sent as USD revenue when positive. */
    private static void adjust(String eventName, double value) {
        // The remote config's comma-separated adjust_event_list names the events Adjust gets.
        String listed = FirebaseRemoteConfig.getInstance().getString("adjust_event_list");
        // The list is split on commas and matched exactly, with no trimming, so an entry written
        // as " b" does not match the event "b".
        if (!java.util.Arrays.asList(listed.split(",")).contains(eventName)) {
            return;
        }
        // The token is a string resource named adjust_ plus the lowercased event, so
        // Ads_Revenue_001 needs adjust_ads_revenue_001; getIdentifier returns 0 when no such
        // resource exists.
        int tokenId = context().getResources().getIdentifier("adjust_" + eventName.toLowerCase(), "string", context().getPackageName());
        if (tokenId == 0) {
            Log.i("weezer_event", "no Adjust token for " + eventName);
            return;
        }
        AdjustEvent event = new AdjustEvent(context().getString(tokenId));
        // Zero and negative values send the event without revenue, which is how reportEvent calls
        // it.
        if (value > 0) {
            event.setRevenue(value, "USD");
        }
        Adjust.trackEvent(event);
    }

    // ---- named events ----

    public static void logEvent(String eventName) {
        // A null Bundle gets a fresh one inside firebase, but the log line still shows only the
        // name.
        firebase(eventName, null);
        session(eventName, null);
    }

    public static void logEvent(String eventName, String value) {
        Bundle bundle = valueBundle(value);
        firebase(eventName, bundle);
        session(eventName, bundle);
    }

    public static void logEvent(Bundle bundle, String eventName) {
        firebase(eventName, bundle);
        session(eventName, bundle);
    }

    public static void logEventWithValue(String eventName, String value) {
        logEvent(eventName, value);
    }

    public static void logEventValue(String eventName, String value) {
        logEvent(eventName, value);
    }

    public static void logEventWithParams(Bundle bundle, String eventName) {
        logEvent(bundle, eventName);
    }

    public static void logSimpleEvent(String eventName) {
        logEvent(eventName);
    }

    /** Sent to Firebase only. */
    public static void trackEvent(Bundle bundle, String eventName) {
        firebase(eventName, bundle);
    }

    /** Sent to Facebook. */
    public static void reportEvent(Bundle bundle, String eventName) {
        logFacebookEvent(bundle, eventName);
    }

    /** An event with one value (as logEvent(eventName, value)). */
    public static void reportEvent(String eventName, String value) {
        logEvent(eventName, value);
    }

    /** Sent to Adjust when the remote config lists it. */
    public static void reportEvent(String eventName) {
        adjust(eventName, 0);
    }

    /** Kept in the app's own event log. */
    public static void recordEvent(Bundle bundle, String eventName) {
        session(eventName, bundle);
    }

    public static void logCustomEvent(Bundle bundle, String eventName) {
        session(eventName, bundle);
    }

    /** A counted milestone (download_suc_new_N …): the event, and Adjust when listed. */
    public static void logValue(String eventName, int value) {
        logEvent(eventName);
        // The int is widened to a double and sent as revenue. A listed event logged with 5 is
        // tracked as 5.0 USD.
        adjust(eventName, value);
    }

    /** A milestone or revenue value (play_suc_new_N, Ads_Revenue_001 …) for Adjust and Facebook. */
    public static void logValueEvent(String eventName, float value) {
        adjust(eventName, value);
        // Facebook gets the value as the event's value sum with no parameters, whether or not
        // Adjust lists the event.
        getPurchaseLogger().logEvent(eventName, value, null);
    }

    /** Sends what the Facebook logger holds. */
    public static void flush() {
        getPurchaseLogger().flush();
    }

    /** The daily ad revenue reached the top-50 threshold: kept in the app's own event log. */
    public static void logTopLtvEvent() {
        session("Top50_ltv_daily", null);
    }

    public static void logFailure(String value, String code) {
        Bundle bundle = valueBundle(value);
        bundle.putString("code", code);
        // The position goes under value and the code under code; logAdError builds the same Bundle
        // under ad_fail_and.
        logEvent(bundle, "ad_show_fail");
    }

    /** An ad was needed at position: code 1 if one was loaded, 0 if not. */
    public static void logAdCacheState(String position, String code) {
        Bundle bundle = valueBundle(position);
        bundle.putString("code", code);
        logEvent(bundle, "ad_need_show_and");
    }

    public static void logAdShowFail(String position, String code) {
        logFailure(position, code);
    }

    public static void logAdError(String value, String code) {
        Bundle bundle = valueBundle(value);
        bundle.putString("code", code);
        logEvent(bundle, "ad_fail_and");
    }

    public static void logDownload(MusicData data, String source, String detail) {
        // Id, title, source and detail all go into one Bundle; a null MusicData throws before
        // anything is logged.
        Bundle bundle = valueBundle(data.getId());
        bundle.putString("title", data.getTitle());
        bundle.putString("source", source);
        bundle.putString("detail", detail);
        logEvent(bundle, "download_click_and");
    }

    public static void logPlay(MusicData data) {
        Bundle bundle = valueBundle(data.getId());
        // Facebook is logged first because firebase() then adds music_support to the same Bundle;
        // in this order Facebook sees only the value key.
        logFacebookEvent(bundle, "play_start_all_and");
        logEvent(bundle, "play_start_all_and");
    }

    /** A play started from a page's control: the same event as logMusicEvent. */
    public static void logPlay(MusicData data, String page, String source) {
        logMusicEvent(data, page, source);
    }

    /** A song played from a page: its id, title and the page it came from. */
    public static void logMusicEvent(MusicData data, String page, String source) {
        Bundle bundle = valueBundle(data.getId());
        bundle.putString("title", data.getTitle());
        bundle.putString("source", source);
        bundle.putString("page", page);
        // The same order as logPlay: Facebook receives the four keys before music_support is
        // added.
        logFacebookEvent(bundle, "play_start_source_and");
        logEvent(bundle, "play_start_source_and");
    }

    public static void reportClick(MusicData data, String page, String source) {
        logMusicEvent(data, page, source);
    }

    public static void logMusicClick(MusicData data, String page, String source) {
        logMusicEvent(data, page, source);
    }

    /** Playback started from a control outside the app (bluetooth button, notification). */
    public static void reportPlay(MusicData data, String page, String source) {
        logMusicEvent(data, page, source);
    }

    public static void logPurchase(String productId, String source) {
        Bundle bundle = valueBundle(productId);
        bundle.putString("source", source);
        logEvent(bundle, "premium_click");
    }

    public static void logPurchaseEvent(String productId, String source) {
        logPurchase(productId, source);
    }

    /** The premium page was shown, from source. */
    public static void track(String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        // Unlike the other premium events, this one has no value key, only the source.
        logEvent(bundle, "premium_expose");
    }

    public static void log(Object source) {
        // String.valueOf turns a null source into "null" instead of failing.
        track(String.valueOf(source));
    }

    /** A purchase failed with the billing response code, started from source. */
    public static void reportPurchaseFailure(String code, String source) {
        Bundle bundle = valueBundle(code);
        bundle.putString("source", source);
        logEvent(bundle, "premium_fail");
    }

    // ---- loading animations ----

    /** Shows the PAG loading view and plays it until it is hidden. */
    public static void showLoading(PAGView view) {
        view.setVisibility(View.VISIBLE);
        // PAG treats a repeat count of zero as endless repetition.
        view.setRepeatCount(0);
        view.play();
    }

    public static void startLoading(PAGView view) {
        showLoading(view);
    }

    public static void playLoading(PAGView view) {
        showLoading(view);
    }

    public static void logExposure(PAGView view) {
        showLoading(view);
    }
}
