/*
 * Sends analytics events to up to four destinations: Firebase Analytics, the Facebook app events
 * logger, Adjust, and a logEventTba path that hands an event body to EventReportManager. Most
 * public helpers build a Bundle of string or numeric parameters and pass that same Bundle to both
 * logEventFirebase and logEventTba. Because logEventFirebase adds network and music_support keys
 * to the Bundle it is given, whichever destination runs after it sees those keys too. Revenue and
 * subscription helpers also report to Facebook and Adjust, gated by flags and event lists from
 * MyRemoteConfig. The Firebase and Facebook clients live in static fields created on first use
 * from MainApplication's context.
 */
package music.tzh.zzyy.weezer.event;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;
import java.util.Set;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.config.MyRemoteConfig;
import music.tzh.zzyy.weezer.manager.PurcharseManager;
import music.tzh.zzyy.weezer.purcharse.PurcharseConfigManager;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.NetworkUtil;

public class EventUtil {

    /**
     * Created by getFacebookAppEventsLogger on its first call and reused for every later Facebook
     * event.
     */
    private static AppEventsLogger appEventsLogger;
    /**
     * Shared by getFirebaseAnalytics and logEventFirebase; whichever of them runs first creates
     * the instance.
     */
    private static FirebaseAnalytics firebaseAnalytics;


    /**
     * Builds the logger from the application context on the first call and returns that same
     * logger afterwards.
     */
    public static AppEventsLogger getFacebookAppEventsLogger() {
        if (appEventsLogger == null) {
            appEventsLogger = AppEventsLogger.newLogger(MainApplication.getContext());
        }
        return appEventsLogger;
    }

    /**
     * Unlike the creation inside logEventFirebase, this path does not set the home_user user
     * property, so if it runs first this class never sets that property.
     */
    public static FirebaseAnalytics getFirebaseAnalytics() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(MainApplication.getContext());

        }
        return firebaseAnalytics;
    }

    /**
     * Sends the name with no parameters to Firebase and logEventTba. Two names are also mirrored
     * to Facebook under standard Facebook event names: play_suc_and as a content view and
     * download_suc_and as a completed registration.
     */
    public static void logEvent(String eventName) {
        logEventFirebase(eventName, null);
        logEventTba(eventName, null);

        if ("play_suc_and".equals(eventName)) {
            logEventFacebook("fb_mobile_content_view", null);
        }

        if ("download_suc_and".equals(eventName)) {
            logEventFacebook("fb_mobile_complete_registration", null);
        }

    }

    /**
     * bundle may be null. logEventFirebase then builds its own Bundle, while logEventTba still
     * receives the null.
     */
    public static void logEvent(String eventName, Bundle bundle) {
        logEventFirebase(eventName, bundle);
        logEventTba(eventName, bundle);
    }

    /**
     * Wraps a single string under the key value.
     */
    public static void logEvent(String eventName, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        logEventFirebase(eventName, bundle);
        logEventTba(eventName, bundle);
    }

    /**
     * Here value is whatever string the caller passes, and source identifies where the ad was
     * shown.
     */
    public static void logEventAdImpress(String value, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        bundle.putString("source", source);
        logEventFirebase("ad_impression_and", bundle);
        logEventTba("ad_impression_and", bundle);
    }

    /**
     * The revenue is stored as a double with a USD currency. In this method logEventTba runs
     * before logEventFirebase, so its Bundle lacks the network and music_support keys that
     * Firebase adds afterwards.
     */
    public static void logEventAdImpressionRevenue(float adRevenue) {
        Bundle bundle = new Bundle();
        bundle.putDouble("value", adRevenue);
        bundle.putString("currency", "USD");

        logEventTba("Ad_impression_revenue", bundle);
        logEventFirebase("Ad_impression_revenue", bundle);

        // Facebook gets a separate Bundle. When the remote flag is off that Bundle stays empty, so
        // the event is still counted but carries no value to sum.
        Bundle fbBundle = new Bundle();

        if (MyRemoteConfig.getInstance().isReportFbImpressionValue()) {
            fbBundle.putDouble("_valueToSum", adRevenue);
            fbBundle.putString("fb_currency", "USD");
        }
        logEventFacebook("Ad_impression_revenue", fbBundle);

    }

    public static void logEventAdNeedShow(String value, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        bundle.putString("code", code);
        logEventFirebase("ad_need_show_and", bundle);
        logEventTba("ad_need_show_and", bundle);
    }

    public static void logEventAdShowError(String value, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        bundle.putString("code", code);
        logEventFirebase("ad_show_fail", bundle);
        logEventTba("ad_show_fail", bundle);
    }

    /**
     * Only names in the remote-config Adjust list are sent. The two revenue names map to their own
     * resource tokens and carry value as USD revenue. The play and download milestone names map to
     * resource tokens and send no revenue, so value is ignored for them.
     */
    public static void logEventAdjust(String eventName, float value) {

        if (!MyRemoteConfig.getInstance().getAdjustEventList().contains(eventName)) {
            return;
        }

        if (eventName.equals("Ads_Revenue_001")) {
            AdjustEvent adjustEvent = new AdjustEvent(MainApplication.getContext().getString(R.string.adjust_ad_revenue_001));
            adjustEvent.setRevenue(value, "USD");
            Adjust.trackEvent(adjustEvent);
        } else if (eventName.equals("premium_suc")) {
            AdjustEvent adjustEvent = new AdjustEvent(MainApplication.getContext().getString(R.string.adjust_prime_suc));
            adjustEvent.setRevenue(value, "USD");
            Adjust.trackEvent(adjustEvent);
        } else {
            // The milestone names are distinct, so at most one of the following checks assigns the
            // token.
            String token = "";

            if (eventName.equals("download_suc_new_1")) {
                token = MainApplication.getContext().getString(R.string.adjust_download_count1_param);
            }

            if (eventName.equals("play_suc_new_1")) {
                token = MainApplication.getContext().getString(R.string.adjust_play_count1_param);
            }
            if (eventName.equals("play_suc_new_4")) {
                token = MainApplication.getContext().getString(R.string.adjust_play_count4_param);
            }
            if (eventName.equals("play_suc_new_6")) {
                token = MainApplication.getContext().getString(R.string.adjust_play_count6_param);
            }
            if (eventName.equals("play_suc_new_11")) {
                token = MainApplication.getContext().getString(R.string.adjust_play_count11_param);
            }

            AdjustEvent adjustEvent = new AdjustEvent(token);
            Adjust.trackEvent(adjustEvent);
        }

    }

    public static void logEventAdloadError(String value, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        bundle.putString("code", code);
        logEventFirebase("ad_fail_and", bundle);
        logEventTba("ad_fail_and", bundle);
    }

    /**
     * Threshold i fires when the first argument is below it and the second is at or above it,
     * meaning the threshold was crossed between the two amounts. Several thresholds can fire in
     * one call. Example: with thresholds [0.5, 0.3, 0.1], a first argument of 0.2 and a second of
     * 0.6, indexes 0 and 1 fire, and index 2 does not because 0.2 is not below 0.1.
     */
    public static void logEventDailyAdRevenue(float todayAdsRevenue, float totalAdsRevenue) {

        List<Float> ltvThThresholds = MyRemoteConfig.getInstance().getAdsLTVThThreshold();

        for (int i = 0; i < ltvThThresholds.size(); i++) {
            if (todayAdsRevenue < ltvThThresholds.get(i) && totalAdsRevenue >= ltvThThresholds.get(i)) {
                Bundle bundle = new Bundle();
                // The event value is the crossed threshold, not either revenue amount.
                bundle.putDouble("value", ltvThThresholds.get(i));
                bundle.putString("currency", "USD");

                String eventName;
                // The list index, not the threshold value, picks the name: indexes 0 to 3 give
                // Top50 through Top20, and any later index gives Top10. Only indexes 0 to 2 also
                // send an Adjust event. Each is gated by the remote list and carries a fixed token
                // plus two partner parameters, the second of which is the tier number.
                switch (i) {
                    case 0:
                        eventName = "Top50_ltv_daily";
                        if (MyRemoteConfig.getInstance().getAdjustEventList().contains("Top50_ltv_daily")) {
                            AdjustEvent adjustEvent = new AdjustEvent("nqyzis");
                            adjustEvent.addPartnerParameter("kwai_key_event_action_type", "4");
                            adjustEvent.addPartnerParameter("kwai_key_event_action_value", "50");
                            Adjust.trackEvent(adjustEvent);
                        }
                        break;
                    case 1:
                        eventName = "Top40_ltv_daily";
                        if (MyRemoteConfig.getInstance().getAdjustEventList().contains("Top40_ltv_daily")) {
                            AdjustEvent adjustEvent = new AdjustEvent("83bngo");
                            adjustEvent.addPartnerParameter("kwai_key_event_action_type", "4");
                            adjustEvent.addPartnerParameter("kwai_key_event_action_value", "40");
                            Adjust.trackEvent(adjustEvent);
                        }
                        break;
                    case 2:
                        eventName = "Top30_ltv_daily";
                        if (MyRemoteConfig.getInstance().getAdjustEventList().contains("Top30_ltv_daily")) {
                            AdjustEvent adjustEvent = new AdjustEvent("wby7mv");
                            adjustEvent.addPartnerParameter("kwai_key_event_action_type", "4");
                            adjustEvent.addPartnerParameter("kwai_key_event_action_value", "30");
                            Adjust.trackEvent(adjustEvent);
                        }
                        break;
                    case 3:
                        eventName = "Top20_ltv_daily";
                        break;
                    default:
                        eventName = "Top10_ltv_daily";
                        break;
                }

                logEventTba(eventName, bundle);
                logEventFirebase(eventName, bundle);

                Bundle fbBundle = new Bundle();

                if (MyRemoteConfig.getInstance().isReportFbTopDailyLtvValue()) {
                    fbBundle.putDouble("_valueToSum", ltvThThresholds.get(i));
                    fbBundle.putString("fb_currency", "USD");
                }

                // Tier names map to standard Facebook event names, with Top50 and Top20 both
                // mapped to the wishlist event.
                String eventName1 = "";

                if ("Top50_ltv_daily".equals(eventName)) {
                    eventName1 = "fb_mobile_add_to_wishlist";
                }

                if ("Top40_ltv_daily".equals(eventName)) {
                    eventName1 = "fb_mobile_add_to_cart";
                }

                if ("Top30_ltv_daily".equals(eventName)) {
                    eventName1 = "fb_mobile_add_payment_info";
                }

                if ("Top20_ltv_daily".equals(eventName)) {
                    eventName1 = "fb_mobile_add_to_wishlist";
                }

                logEventFacebook(eventName1, null);
            }
        }

    }

    public static void logEventDownloadFail(String value, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        bundle.putString("source", source);
        logEventFirebase("download_fail_and", bundle);
        logEventTba("download_fail_and", bundle);
    }

    /**
     * data must be non-null; its id and title become the value and title parameters.
     */
    public static void logEventDownloadclick(MusicData data, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("value", data.getId());
        bundle.putString("title", data.getTitle());
        bundle.putString("source", source);
        logEventFirebase("download_click_and", bundle);
        logEventTba("download_click_and", bundle);
    }

    /**
     * The event is sent before the debug text is built. A null bundle logs only the name.
     */
    public static void logEventFacebook(String eventName, Bundle bundle) {
        getFacebookAppEventsLogger().logEvent(eventName, bundle);

        if (bundle == null) {
            LogUtil.i("Facebook事件上报", "事件名:" + eventName);
            return;
        }

        Set<String> keys = bundle.keySet();
        StringBuilder stringBuilder = new StringBuilder();

        for (String key : keys) {
            // Each pair is written as key=value followed by a space. bundle.get is used, so
            // numeric values print as well as strings.
            stringBuilder.append(key).append("=").append(bundle.get(key) + " ");
        }

        LogUtil.i("Facebook事件上报", "事件名:" + eventName + " 参数：" + stringBuilder.toString());
    }


    /**
     * Makes sure a Bundle exists, appends the network status and a 0/1 music_support flag, sends
     * the event, then logs every key. A caller's non-null Bundle is changed in place.
     */
    public static void logEventFirebase(String eventName, Bundle bundle) {
        // The home_user user property, 1 or 0 from MainApplication.isUserMode, is set only when
        // this method is the one creating the instance.
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(MainApplication.getContext());
            firebaseAnalytics.setUserProperty("home_user", MainApplication.isUserMode ? String.valueOf(1) : String.valueOf(0));
        }

        if (bundle == null) {
            // This reassigns only the local parameter, so a caller that passed null still holds
            // null, and the new Bundle is not seen outside this method.
            bundle = new Bundle();
        }

        bundle.putString("network", NetworkUtil.getNetworkStatus());
        bundle.putString("music_support", MainApplication.isSupportYoutubeMusic ? String.valueOf(1) : String.valueOf(0));

        getFirebaseAnalytics().logEvent(eventName, bundle);

        Set<String> keys = bundle.keySet();
        StringBuilder stringBuilder = new StringBuilder();

        for (String key : keys) {
            stringBuilder.append(key).append("=").append(bundle.get(key) + " ");
        }

        LogUtil.i("Firebase事件上报", "事件名:" + eventName + " 参数：" + stringBuilder.toString());
    }

    /**
     * Also reported to Facebook. Facebook runs first, so it receives the Bundle before Firebase
     * adds its keys.
     */
    public static void logEventPlayClick(String value, String title, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        bundle.putString("title", title);
        bundle.putString("source", source);

        logEventFacebook("play_start_source_and", bundle);
        logEventFirebase("play_start_source_and", bundle);
        logEventTba("play_start_source_and", bundle);
    }

    public static void logEventPlayFail(String value, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        bundle.putString("source", source);
        logEventFirebase("play_fail_and", bundle);
        logEventTba("play_fail_and", bundle);
    }

    /**
     * data must be non-null; only its id is sent, to Facebook, Firebase and logEventTba in that
     * order.
     */
    public static void logEventPlayStart(MusicData data) {

        Bundle bundle = new Bundle();
        bundle.putString("value", data.getId());
        logEventFacebook("play_start_all_and", bundle);
        logEventFirebase("play_start_all_and", bundle);
        logEventTba("play_start_all_and", bundle);
    }

    public static void logEventSource(String eventName, String eventSource) {
        Bundle bundle = new Bundle();
        bundle.putString("source", eventSource);
        logEventFirebase(eventName, bundle);
        logEventTba(eventName, bundle);
    }


    /**
     * Builds an event body from the name and Bundle through EventService, passes it to
     * EventReportManager, then writes a debug line in the same way as the Facebook path.
     */
    public static void logEventTba(String eventName, Bundle bundle) {
        EventReportManager.getInstance().addEvent(EventService.getCustomEventBody(eventName, bundle));

        if (bundle == null) {
            LogUtil.i("tba事件上报", "事件名:" + eventName);
            return;
        }

        Set<String> keys = bundle.keySet();
        StringBuilder stringBuilder = new StringBuilder();

        for (String key : keys) {
            stringBuilder.append(key).append("=").append(bundle.get(key) + " ");
        }

        LogUtil.i("tba事件上报", "事件名:" + eventName + " 参数：" + stringBuilder.toString());

    }

    /**
     * Sends the cumulative amount under one name to all four destinations. The Adjust call still
     * goes through its remote-list gate, and the Facebook value is attached only when its remote
     * flag is set.
     */
    public static void logEventTotalAdRevenue(float totalRevenue) {
        Bundle bundle = new Bundle();
        bundle.putDouble("value", totalRevenue);
        bundle.putString("currency", "USD");
        logEventTba("Ads_Revenue_001", bundle);
        logEventFirebase("Ads_Revenue_001", bundle);
        logEventAdjust("Ads_Revenue_001", totalRevenue);

        Bundle fbBundle = new Bundle();
        if (MyRemoteConfig.getInstance().isReportFbAdsRevenue001Value()) {
            fbBundle.putDouble("_valueToSum", totalRevenue);
            fbBundle.putString("fb_currency", "USD");
        }

        logEventFacebook("Ads_Revenue_001", fbBundle);
    }

    /**
     * Sends Firebase's predefined ad impression event straight through the Firebase instance, and
     * only for platforms in the remote list. Unlike logEventFirebase, it adds no network or
     * music_support keys and writes no debug line.
     */
    public static void logFirebaseAdImpression(String adPlatform, String adSource, double revenue, String currency, String adunit, String adformat) {

        if (MyRemoteConfig.getInstance().getFirebaseAdImpression().contains(adPlatform)) {

            Bundle bundle = new Bundle();

            bundle.putString(FirebaseAnalytics.Param.AD_PLATFORM, adPlatform);
            bundle.putString(FirebaseAnalytics.Param.AD_SOURCE, adSource);
            bundle.putString(FirebaseAnalytics.Param.AD_FORMAT, adformat);
            bundle.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adunit);


            bundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);

            getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, bundle);
        }

    }

    public static void logPrimClick(String primName, String pageSource) {
        Bundle bundle = new Bundle();
        bundle.putString("content", primName);
        bundle.putString("source", pageSource);
        // The reffer value is read from PurcharseManager at the moment of the call.
        bundle.putString("reffer", PurcharseManager.getInstance().getReffer());
        logEventFirebase("premium_click", bundle);
        logEventTba("premium_click", bundle);
    }

    public static void logPrimSubFail(String value, String primName) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        bundle.putString("content", primName);
        // In this method source is the current purchase test name from PurcharseConfigManager, not
        // a page.
        bundle.putString("source", PurcharseConfigManager.getInstance().getCurrentTestName());
        bundle.putString("reffer", PurcharseManager.getInstance().getReffer());
        logEventFirebase("premium_fail", bundle);
        logEventTba("premium_fail", bundle);
    }

    public static void logPrimSubSuccess(String productId, float revenue) {
        Bundle bundle = new Bundle();
        // value is stored as a float, unlike the doubles used by the ad revenue helpers. The
        // Adjust call below reports it as USD revenue only if premium_suc is in the remote list.
        bundle.putFloat("value", revenue);
        bundle.putString("content", productId);
        bundle.putString("source", PurcharseConfigManager.getInstance().getCurrentTestName());
        bundle.putString("reffer", PurcharseManager.getInstance().getReffer());
        logEventFirebase("premium_suc", bundle);
        logEventTba("premium_suc", bundle);
        logEventAdjust("premium_suc", revenue);
    }

    public static void logPrimSuccessToFacebook(String productId, String currency, double revenue) {
        Bundle bundle = new Bundle();
        bundle.putString("fb_content", productId);
        // new BigDecimal(double) keeps the exact binary value, so 0.99 is passed as a number
        // slightly below 0.99. Currency.getInstance throws IllegalArgumentException for a code
        // that is not ISO 4217.
        getFacebookAppEventsLogger().logPurchase(new BigDecimal(revenue), Currency.getInstance(currency), bundle);
    }

}
