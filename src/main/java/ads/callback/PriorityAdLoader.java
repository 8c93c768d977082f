/*
 * Loads one ad for a placement by walking a priority-ordered list of ad source entries read from
 * JSON config, trying MAX, AdMob or TopOn entries in turn until one loads, then shows it and
 * reports its revenue. The constructor builds adConfigs. resetAndLoad restarts at index 0, and
 * loadNextAd requests the entry at priorityIndex; the SDK listeners it registers call back into
 * onLoaded or onFailed, and onFailed advances the index and tries again. showAd2 installs the
 * caller's AdCallbacks and shows the ad according to the runtime type of loadedAd, after which
 * onShown, onClosed, onClick and onReward forward to that callback. reportAdRevenue keeps daily
 * and running revenue totals in default SharedPreferences and sends analytics, Adjust and server
 * events as thresholds are crossed.
 */
package ads.callback;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import prefs.MapFormatter;

import app.music.parser.MusicDetailParser;

import app.music.player.PlayManager;

import app.music.player.PurchaseManager;

import app.ads2.RemoteConfigHelper;

import app.ads.core.AdDispatcher;

import app.adtest.ui.ItemComparator;

import arpu.ArpuLevel;

import app.util.AppUtils;
import app.util.MaxInterstitialAdLoader;
import app.util.TopOnInterstitialListener;

import app.util2.StringUtils;


import adapter.AdsAdapter;

import topon.AdContainer;

import max.MaxAdHolder;

import analytics.Analytics;

import json.EventBodyBuilder;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import jsonpath.JsonPathUtils;

import callback.AdRequestHolder;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.splashad.api.ATSplashAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.ad.ToponSplashAdShowActivity;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class PriorityAdLoader extends AdCallbacks {
    /**
     * TopOn ad objects live here: loadNextAd stores each TopOn ad it creates in this holder and
     * showAd2 reads it back, so loading and showing must go through the same instance.
     */
    public final AdContainer topOnAds;
    /**
     * Holds AdMob ads; the load callbacks receive this object, and showAd2 later reads
     * interstitialAd, rewardedAd, appOpenAd and rewardedInterstitialAd from it.
     */
    public final AdManager2 admobAds;
    /**
     * Holds MAX ads; loadNextAd stores the interstitial, app open and rewarded objects here and
     * showAd2 reads them back, and onLoaded takes a native view from it.
     */
    public final MaxAdHolder maxAds;
    /**
     * Config key used as the JSON path into the ad config, and also as the position name that
     * picks native layouts and banner sizes, decides show counting and is sent in revenue events;
     * it is fixed for the loader's life.
     */
    public final String positionId;
    /**
     * Source entries sorted in the constructor; empty when there is no config object or the array
     * could not be read, in which case loadNextAd does nothing.
     */
    public final ArrayList adConfigs;
    public MaxNativeAdView nativeAdView;
    /**
     * Entry of the most recent load attempt; showAd2 and reportAdRevenue read its url as the
     * placement id, and the tail of reportAdRevenue runs only when it is non-null.
     */
    public AdRecord currentConfig;
    /**
     * SDK object passed to onLoaded; its runtime type decides which show path showAd2 takes.
     * Showing does not clear it.
     */
    public Object loadedAd;
    public AdClickListener clickListener;
    public AdCallbacks callback;
    /**
     * Caller-supplied position label; showAd2 overwrites it, and it is the value passed to
     * AdManager.adTypeCode for error and impression events and to Adjust as the placement.
     */
    public String adPosition;
    /**
     * Index into adConfigs of the entry being tried; reaching adConfigs.size() means every source
     * has been tried.
     */
    public int priorityIndex = 0;
    /**
     * True from onLoaded until onShown; showAd2 does not check it and looks at loadedAd instead.
     */
    public boolean isLoaded = false;
    /**
     * Set when loadNextAd starts a walk; cleared by onLoaded, onShown, the final failure in
     * onFailed, and failIfExhausted.
     */
    public boolean isLoading = false;
    /**
     * Set in onLoaded; zero means never loaded, which isExpired treats as not expired.
     */
    public long loadTime = 0;
    public long showTime = 0;

    /**
     * Reads the array at JSON path posKey from the primary AdDispatcher's target. Each element
     * becomes an AdRecord: adsource lowercased into title, adweight into priority, adtype into
     * source, placementid into url, and the optional opentime into retries.
     */
    public PriorityAdLoader(String pos, String posKey, AdCallbacks outerCb) {
        adPosition = pos;
        callback = outerCb;
        positionId = posKey;
        maxAds = new MaxAdHolder(4);
        admobAds = new AdManager2();
        topOnAds = new AdContainer(6, false);
        AdDispatcher config = AdDispatcher.getPrimaryInstance();
        config.getClass();
        ArrayList<AdRecord> items = new ArrayList<>();
        JsonObject source = (JsonObject) config.target;
        // With no config object the list stays empty and is left unsorted.
        if (source != null) {
            try {
                JsonArray arr = (JsonArray) JsonPathUtils.read(source, posKey, JsonArray.class);
                for (int index = 0; index < arr.size(); index++) {
                    JsonObject obj = arr.getObject(index);
                    AdRecord detail = new AdRecord();
                    // A missing adsource gives null here and toLowerCase throws; the catch below
                    // then keeps the entries already added and skips the rest of the array.
                    detail.title = obj.getString("adsource", null).toLowerCase();
                    detail.priority = obj.getInt("adweight", 0);
                    detail.source = obj.getString("adtype", null);
                    detail.url = obj.getString("placementid", null);
                    if (obj.containsKey("opentime")) {
                        detail.retries = obj.getInt("opentime", 0);
                    }
                    items.add(detail);
                }
            } catch (Exception err) {
                // Any read failure, including a path that is not present, is only logged, and the
                // entries collected so far are still sorted and used.
                Log.e("mixad", err.getMessage(), err);
            }
            // ItemComparator decides the order; loadNextAd walks the list from index 0 in that
            // order.
            items.sort(new ItemComparator(3));
        }
        adConfigs = items;
    }

    @Override
    public final void onClick() {
        Log.i("mixad", "广告被点击");
        // The outer callback is notified first, then the optional clickListener.
        callback.onClicked();
        if (clickListener != null) {
            clickListener.onAdClicked();
        }
    }

    @Override
    public final void onClosed() {
        Log.i("mixad", "广告被关闭");
        AdCallbacks adCallbacks = callback;
        if (adCallbacks != null) {
            adCallbacks.onClosed();
        }
    }

    @Override
    public final void onShown() {
        // Clears the loaded and loading flags so the loader must be loaded again before another
        // show; loadedAd itself stays set.
        showTime = System.currentTimeMillis();
        Log.i("mixad", "广告展示-展示时间= " + showTime);
        isLoaded = false;
        isLoading = false;
        String position = positionId;
        // native and banner positions are not counted as shown ads
        if (!position.equals("mixnative") && !position.equals("NVsearch") && !position.equals("NormalBanner") && !position.equals("PageBanner") && !position.equals("PageBanner_full")) {
            // Example: a show at position mixIVother raises sp_ad_show_count from 4 to 5 and
            // sp_play_ad_show_count from 2 to 3; a show at PageBanner changes neither counter.
            int count = MapFormatter.getInt(MainApplication.instance, "sp_ad_show_count", 0);
            // commit writes synchronously, so the new count is stored before the outer callback
            // runs.
            PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putInt("sp_ad_show_count", count + 1).commit();
            if (position.equals("mixIVbehavior") || position.equals("mixIVother") || position.equals("mixIVDownload")) {
                int playCount = MapFormatter.getInt(MainApplication.instance, "sp_play_ad_show_count", 0);
                PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putInt("sp_play_ad_show_count", playCount + 1).commit();
            }
        }
        AdCallbacks adCallbacks = callback;
        if (adCallbacks != null) {
            adCallbacks.onShown();
        }
        Log.i("mixad", "广告展示次数 = " + MusicDetailParser.getAdImpressCount());
    }

    @Override
    public final void onFailed(int code) {
        Log.i("mixad", "加载失败 errorCode = " + code);
        priorityIndex++;
        loadNextAd();
        if (priorityIndex >= adConfigs.size()) {
            callback.onFailed(code);
            Log.i("mixad", "所有平台加载失败 errorCode = " + code);
            isLoading = false;
        }
    }

    @Override
    public final void onLoaded(Object obj) {
        com.anythink.basead.exoplayer.f.f_2.B(new StringBuilder("广告加载成功 positionId = "), positionId, "mixad");
        loadedAd = obj;
        isLoaded = true;
        isLoading = false;
        loadTime = System.currentTimeMillis();
        // For a MAX native ad the rendered view is taken from maxAds.nativeView and kept in
        // nativeAdView.
        if (obj instanceof MaxNativeAd) {
            nativeAdView = (MaxNativeAdView) maxAds.nativeView;
        }
        AdCallbacks adCallbacks = callback;
        if (adCallbacks != null) {
            adCallbacks.onLoaded(obj);
        }
        System.currentTimeMillis();
    }

    @Override
    public final void onPlayFailed(Object obj) {
        callback.onPlayFailed(obj);
        if (obj instanceof AdError) {
            AdManager instance = AdManager.getInstance();
            String pos = adPosition;
            instance.getClass();
            String adParam = AdManager.adTypeCode(pos);
            StringBuilder sb = new StringBuilder();
            AdError adError = (AdError) obj;
            sb.append(adError.getCode());
            sb.append("_");
            sb.append(adError.getMessage());
            Analytics.logAdError(adParam, sb.toString());
            return;
        }
        if (obj instanceof MaxError) {
            AdManager instance2 = AdManager.getInstance();
            String pos2 = adPosition;
            instance2.getClass();
            String adParam2 = AdManager.adTypeCode(pos2);
            StringBuilder sb2 = new StringBuilder();
            MaxError maxError = (MaxError) obj;
            sb2.append(maxError.getCode());
            sb2.append("_");
            sb2.append(maxError.getMessage());
            Analytics.logAdError(adParam2, sb2.toString());
            return;
        }
        if (obj instanceof com.anythink.core.api.AdError) {
            AdManager instance3 = AdManager.getInstance();
            String pos3 = adPosition;
            instance3.getClass();
            String adParam3 = AdManager.adTypeCode(pos3);
            StringBuilder sb3 = new StringBuilder();
            com.anythink.core.api.AdError topOnError = (com.anythink.core.api.AdError) obj;
            sb3.append(topOnError.getCode());
            sb3.append("_");
            sb3.append(topOnError.getFullErrorInfo());
            Analytics.logAdError(adParam3, sb3.toString());
        }
    }

    @Override
    public final void onReward() {
        // Reward completion is only forwarded; nothing is counted here.
        Log.i("mixad", "广告激励完成");
        AdCallbacks adCallbacks = callback;
        if (adCallbacks != null) {
            adCallbacks.onReward();
        }
    }

    /**
     * Takes one impression's revenue and divides it by 1,000,000. In order, it adds that to the
     * daily total and fires an event for each threshold crossed, checks ARPU rules for new users,
     * adds it to the running total and fires Ads_Revenue_001 when the total reaches the remote
     * minimum, logs per-impression events and a purchase, and, when currentConfig is set, sends
     * ad_impression, the server body and Adjust revenue.
     */
    public final void reportAdRevenue(String platform, String network, double revenue, String currencyCode, int currencyType, String adType, String sdkVersion) {
        Log.i("mixad", android.support.v4.media.a_2.q(android.support.v4.media.a_2.w("广告预估收益 source = ", platform, " platform = ", network, " placementId=").append(adPosition).append(" revenue=").append(revenue).append(" currencyCode=").append(currencyCode).append(" currencytype=").append(currencyType), " adType=", adType, " sdkVersion=", sdkVersion));
        Object[] dailyArgs = new Object[1];
        // Example: a revenue argument of 2500 gives revenueUsd 0.0025.
        double revenueUsd = revenue / 1E06;
        // previousDaily is kept so the loop below can tell which thresholds this impression
        // crossed; the sum is stored as a float, so very small amounts lose precision.
        float previousDaily = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).getFloat("sp_daily_ad_revenue", 0.0F);
        float currentDaily = (float) (previousDaily + revenueUsd);
        dailyArgs[0] = currentDaily;
        Log.i("mixad", "Firebase 当天广告收益 currentOnedayAyAdRevenue = ".concat(String.format("%.10f", dailyArgs)));
        PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putFloat("sp_daily_ad_revenue", currentDaily).commit();
        // Thresholds come from remote config; their position in the list, not their value, decides
        // the event names below.
        ArrayList thresholds = RemoteConfigHelper.getInstance().getLtvThresholds();
        // report every daily LTV threshold crossed by this impression
        for (int index = 0; index < thresholds.size(); index++) {
            // A threshold fires only on the impression that moves the total from below it to at or
            // above it. Example: thresholds [0.1, 0.2], previous 0.08, current 0.12: index 0 fires
            // and index 1 does not; the next impression, starting from 0.12, fires neither.
            if (previousDaily < (Float) thresholds.get(index) && currentDaily >= (Float) thresholds.get(index)) {
                Bundle bundle = new Bundle();
                // The event value is the threshold that was crossed, not the daily total.
                bundle.putDouble("value", ((Float) thresholds.get(index)).floatValue());
                bundle.putString("currency", "USD");
                String eventName;
                // Index to name: 0 is Top50, 1 is Top40, 2 is Top30, 3 is Top20, and 4 and later
                // are all Top10. Only indexes 0 to 2 can also send an Adjust event, and only when
                // the remote Adjust list names that event; only index 0 calls logTopLtvEvent.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                eventName = "Top10_ltv_daily";
                            } else {
                                eventName = "Top20_ltv_daily";
                            }
                        } else {
                            if (RemoteConfigHelper.getInstance().getAdjustEvents().contains("Top30_ltv_daily")) {
                                AdjustEvent event = new AdjustEvent("ADJUST_TOKEN_TOP30");
                                event.addPartnerParameter("kwai_key_event_action_type", "4");
                                event.addPartnerParameter("kwai_key_event_action_value", "30");
                                Adjust.trackEvent(event);
                            }
                            eventName = "Top30_ltv_daily";
                        }
                    } else {
                        if (RemoteConfigHelper.getInstance().getAdjustEvents().contains("Top40_ltv_daily")) {
                            AdjustEvent event = new AdjustEvent("ADJUST_TOKEN_TOP40");
                            event.addPartnerParameter("kwai_key_event_action_type", "4");
                            event.addPartnerParameter("kwai_key_event_action_value", "40");
                            Adjust.trackEvent(event);
                        }
                        eventName = "Top40_ltv_daily";
                    }
                } else {
                    if (RemoteConfigHelper.getInstance().getAdjustEvents().contains("Top50_ltv_daily")) {
                        AdjustEvent event = new AdjustEvent("ADJUST_TOKEN_TOP50");
                        event.addPartnerParameter("kwai_key_event_action_type", "4");
                        event.addPartnerParameter("kwai_key_event_action_value", "50");
                        Adjust.trackEvent(event);
                    }
                    Analytics.logTopLtvEvent();
                    eventName = "Top50_ltv_daily";
                }
                Analytics.logEvent(bundle, eventName);
                Analytics.trackEvent(bundle, eventName);
                BaseBundle fbBundle = new Bundle();
                FirebaseRemoteConfig store = (FirebaseRemoteConfig) RemoteConfigHelper.getInstance().source;
                Log.i("RemoteConfig", "isReportFbTopDailyLtvValue = ".concat(store.getString("fb_top_daily_ltv")));
                if (store.getString("fb_top_daily_ltv").equals(String.valueOf(1))) {
                    fbBundle.putDouble("_valueToSum", ((Float) thresholds.get(index)).floatValue());
                    fbBundle.putString("fb_currency", "USD");
                }
                // Facebook event mapping: Top50 and Top20 give fb_mobile_add_to_wishlist (Top20
                // keeps the initial value), Top40 gives fb_mobile_add_to_cart, Top30 gives
                // fb_mobile_add_payment_info, and Top10 gives an empty name.
                boolean isTop50 = eventName.equals("Top50_ltv_daily");
                String fbEvent = "fb_mobile_add_to_wishlist";
                String candidate = isTop50 ? "fb_mobile_add_to_wishlist" : "";
                if (eventName.equals("Top40_ltv_daily")) {
                    candidate = "fb_mobile_add_to_cart";
                }
                if (eventName.equals("Top30_ltv_daily")) {
                    candidate = "fb_mobile_add_payment_info";
                }
                if (!eventName.equals("Top20_ltv_daily")) {
                    fbEvent = candidate;
                }
                Analytics.logFacebookEvent(null, fbEvent);
            }
        }
        int impressCount = MusicDetailParser.getAdImpressCount();
        Log.i("事件上报", "logEventAdArpu isNewUser = " + com.bumptech.glide.d_2.isNewUser() + " adImpressCount = " + impressCount + " adDailyTotalRevenue = " + String.format("%.10f", Float.valueOf(currentDaily)));
        try {
            // Rule events are evaluated only when com.bumptech.glide.d_2.isNewUser() returns true. An
            // impression must meet both the impression-count minimum and the daily-revenue minimum
            // of a rule.
            if (com.bumptech.glide.d_2.isNewUser()) {
                // Example: a rule with pv 5, arpu 0.05 and event e1, at 6 impressions and a daily
                // total of 0.06: e1 goes to all four reporters and its preference flag is set
                // false, so later impressions skip it. A rule with an empty event name never
                // fires.
                ArrayList rules = app.async.ServiceBridge.getInstance().getArpuLevels();
                if (!rules.isEmpty()) {
                    for (ArpuLevel rule : (ArrayList<ArpuLevel>) rules) {
                        if (impressCount >= rule.pv && currentDaily >= rule.arpu) {
                            String ruleEvent = rule.event;
                            // each rule event is reported only once
                            if (!StringUtils.isNullOrEmpty(ruleEvent) && PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).getBoolean(rule.event, true)) {
                                PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putBoolean(ruleEvent, false).commit();
                                Analytics.trackEvent(null, ruleEvent);
                                Analytics.logEvent((Bundle) null, ruleEvent);
                                Analytics.logFacebookEvent(null, ruleEvent);
                                Analytics.reportEvent(ruleEvent);
                            }
                        }
                    }
                }
            }
        } catch (Exception err) {
            // A failure while checking rules is only logged; the rest of the revenue reporting
            // still runs.
            Log.e("weezer_music", err.getMessage(), err);
        }
        Object[] totalArgs = new Object[1];
        // The running total is separate from the daily one; it is reset rather than carried on
        // after its threshold is reported.
        float currentTotal = (float) (PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).getFloat("sp_total_ad_revenue", 0.0F) + revenueUsd);
        totalArgs[0] = currentTotal;
        Log.i("mixad", "Firebase 广告累计收益 currentTotalRevenue = ".concat(String.format("%.10f", totalArgs)));
        FirebaseRemoteConfig revenueConfig = (FirebaseRemoteConfig) RemoteConfigHelper.getInstance().source;
        Log.i("RemoteConfig", "getAdsToatalRevenue001 = ".concat(revenueConfig.getString("ads_revenue_001")));
        // Example: stored 0.009, this impression 0.002, ads_revenue_001 0.01: the total 0.011
        // passes, the events carry 0.011, and the stored total becomes 0. With 0.0005 instead,
        // 0.0095 stays below and is stored. Firebase returns 0 for a key with no value, so then
        // every impression passes.
        if (currentTotal >= revenueConfig.getDouble("ads_revenue_001")) {
            Bundle totalBundle = new Bundle();
            double totalValue = currentTotal;
            totalBundle.putDouble("value", totalValue);
            totalBundle.putString("currency", "USD");
            Analytics.logEvent(totalBundle, "Ads_Revenue_001");
            Analytics.trackEvent(totalBundle, "Ads_Revenue_001");
            Analytics.logValueEvent("Ads_Revenue_001", currentTotal);
            Bundle fbTotalBundle = new Bundle();
            FirebaseRemoteConfig fbConfig = (FirebaseRemoteConfig) RemoteConfigHelper.getInstance().source;
            Log.i("RemoteConfig", "isReportFbAdsRevenu001Value = ".concat(fbConfig.getString("fb_taichi_001")));
            // _valueToSum and fb_currency are added only when fb_taichi_001 is the string "1";
            // otherwise the Facebook event goes out with an empty bundle.
            if (fbConfig.getString("fb_taichi_001").equals(String.valueOf(1))) {
                fbTotalBundle.putDouble("_valueToSum", totalValue);
                fbTotalBundle.putString("fb_currency", "USD");
            }
            Analytics.logFacebookEvent(fbTotalBundle, "Ads_Revenue_001");
            PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putFloat("sp_total_ad_revenue", 0.0F).commit();
        } else {
            PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putFloat("sp_total_ad_revenue", currentTotal).commit();
        }
        Bundle impressionBundle = new Bundle();
        // The per-impression value passes through float, so it carries float precision, like the
        // stored totals.
        double impressionValue = (float) revenueUsd;
        impressionBundle.putDouble("value", impressionValue);
        impressionBundle.putString("currency", "USD");
        Analytics.logEvent(impressionBundle, "Ad_impression_revenue");
        Analytics.trackEvent(impressionBundle, "Ad_impression_revenue");
        Bundle fbImpressionBundle = new Bundle();
        FirebaseRemoteConfig impressionConfig = (FirebaseRemoteConfig) RemoteConfigHelper.getInstance().source;
        Log.i("RemoteConfig", "isReportFbImpressionValue = ".concat(impressionConfig.getString("fb_ad_impression")));
        // The Facebook impression bundle gets a value only when fb_ad_impression is "1"; otherwise
        // it is sent empty.
        if (impressionConfig.getString("fb_ad_impression").equals(String.valueOf(1))) {
            fbImpressionBundle.putDouble("_valueToSum", impressionValue);
            fbImpressionBundle.putString("fb_currency", "USD");
        }
        Analytics.logFacebookEvent(fbImpressionBundle, "Ad_impression_revenue");
        Bundle purchaseBundle = new Bundle();
        purchaseBundle.putString("fb_content", platform);
        purchaseBundle.putString("fb_content_type", network);
        // The purchase log uses the double revenue directly, with platform as fb_content and
        // network as fb_content_type.
        Analytics.getPurchaseLogger().logPurchase(new BigDecimal(revenueUsd), Currency.getInstance("USD"), purchaseBundle);
        // Everything from here on needs currentConfig, which stays null until loadNextAd has
        // picked an entry.
        AdRecord record = currentConfig;
        if (record != null) {
            String unitName = record.url;
            String impressionPlatforms = ((FirebaseRemoteConfig) RemoteConfigHelper.getInstance().source).getString("firebase_ad_impression");
            Log.i("RemoteConfig", "getAdjustEventList = ".concat(impressionPlatforms));
            // The remote value is a comma-separated list matched exactly and case-sensitively
            // against platform, without trimming, so "max, admob" matches "max" but not "admob".
            if (Arrays.asList(impressionPlatforms.split(",")).contains(platform)) {
                Bundle adBundle = new Bundle();
                adBundle.putString("ad_platform", platform);
                adBundle.putString("ad_source", network);
                adBundle.putString("ad_format", adType);
                adBundle.putString("ad_unit_name", unitName);
                adBundle.putDouble("value", revenueUsd);
                adBundle.putString("currency", "USD");
                Analytics.getEventLogger().a.zzy("ad_impression", adBundle);
            }
            AdManager instance = AdManager.getInstance();
            String pos = adPosition;
            instance.getClass();
            String adParam = AdManager.adTypeCode(pos);
            Bundle impressionAndBundle = new Bundle();
            impressionAndBundle.putString("value", adParam);
            impressionAndBundle.putString("source", network);
            // ad_impression_and carries the adTypeCode of adPosition and the network, and the same
            // bundle goes to three reporters.
            Analytics.trackEvent(impressionAndBundle, "ad_impression_and");
            Analytics.logEvent(impressionAndBundle, "ad_impression_and");
            Analytics.logFacebookEvent(impressionAndBundle, "ad_impression_and");
            AdsAdapter reporter = AdsAdapter.getScheduler();
            String placementId = currentConfig.url;
            Log.i("weezer_event", "getAdEventBody ditinctId = " + java.util.Objects.toString(MusicDetailParser.getDistinctId(), ""));
            EventBodyBuilder body = AppUtils.buildDeviceInfoBody();
            body.beginObject("crypto");
            // The raw revenue argument, not the divided value, is sent, cast to long so any
            // fraction is dropped (2500.7 becomes 2500); the keys are the server body's own field
            // names.
            body.putLong((long) revenue, "croydon");
            body.putString("oceania", currencyCode);
            body.putString("barnyard", network);
            body.putString("closure", platform);
            body.putString("incise", placementId);
            String str = positionId;
            body.putString("am", str);
            body.putString("appendix", "");
            body.putString("xhosa", adType);
            body.putString("scuttle", String.valueOf(currencyType));
            body.putString("nature", (String) com.smaato.sdk.core.remoteconfig.publisher.b_2.l().v);
            body.putString("tenon", (String) com.smaato.sdk.core.remoteconfig.publisher.b_2.l().v);
            body.putString("cathy", sdkVersion);
            body.endObject();
            body.endObject();
            String bodyJson = body.build();
            Log.i("weezer_event", "ad body = " + bodyJson);
            // The finished body is handed to AdsAdapter's scheduler as a JSON string.
            reporter.submit(bodyJson);
            // Adjust source by platform, ignoring case: admob, topon and max map to their SDK
            // source names, and any other platform gives an empty source.
            String adjustSource = platform.equalsIgnoreCase("admob") ? "admob_sdk"
                    : platform.equalsIgnoreCase("topon") ? "topon_sdk" : platform.equalsIgnoreCase("max") ? "applovin_max_sdk" : "";
            AdjustAdRevenue adRevenue = new AdjustAdRevenue(adjustSource);
            adRevenue.setRevenue(revenueUsd, currencyCode);
            adRevenue.setAdImpressionsCount(1);
            adRevenue.setAdRevenueNetwork(network);
            // Adjust gets positionId as the unit and adPosition as the placement, while the
            // Firebase ad_impression above used the placement id as its unit name.
            adRevenue.setAdRevenueUnit(str);
            adRevenue.setAdRevenuePlacement(adPosition);
            Adjust.trackAdRevenue(adRevenue);
            // A revenue-carrying Adjust event is sent only when ad_impression_and is in the remote
            // Adjust list; its token is read from an app string resource.
            if (RemoteConfigHelper.getInstance().getAdjustEvents().contains("ad_impression_and")) {
                AdjustEvent event = new AdjustEvent(MainApplication.instance.getApplicationContext().getString(2132017194));
                event.setRevenue(revenueUsd, currencyCode);
                Adjust.trackEvent(event);
            }
        }
    }

    /**
     * 3,000,000 ms is 50 minutes. A loader that has never loaded (loadTime 0) is never expired.
     * Example: loaded at time t and checked at t plus 3,000,001 ms gives true; showing does not
     * reset loadTime.
     */
    public final boolean isExpired() {
        return loadTime != 0 && System.currentTimeMillis() - loadTime > 3000000;
    }

    /**
     * Returns without loading when remote admob_config equals "1", or while a purchase is in
     * progress unless the position is setting_reward_ad. Otherwise it restarts the walk at the
     * first entry.
     */
    public final void resetAndLoad() {
        FirebaseRemoteConfig config = (FirebaseRemoteConfig) RemoteConfigHelper.getInstance().source;
        Log.i("RemoteConfig", "isAdClose = ".concat(config.getString("admob_config")));
        if (config.getString("admob_config").equals(String.valueOf(1))) {
            return;
        }
        if (PurchaseManager.getInstance().processing && !"setting_reward_ad".equalsIgnoreCase(adPosition)) {
            return;
        }
        priorityIndex = 0;
        loadNextAd();
        // When every source is skipped, no SDK request is pending and no onFailed will come.
        failIfExhausted();
    }

    /**
     * Tries the entry at priorityIndex. An entry with an empty placement id, one whose opentime
     * exceeds the cold start count, or one with an unknown platform is skipped by advancing and
     * recursing. A recognised platform issues its SDK requests and returns, and the result comes
     * back through onLoaded or onFailed. Past the end it does nothing.
     */
    public final void loadNextAd() {
        int i = priorityIndex;
        ArrayList arrayList = adConfigs;
        if (i < arrayList.size()) {
            // isLoading is set before any skip, so it stays true when the recursion runs off the
            // end; failIfExhausted depends on that.
            isLoading = true;
            String str = positionId;
            Log.i("mixad", "loadPriorityAd positionId = ".concat(str));
            AdRecord record = (AdRecord) arrayList.get(priorityIndex);
            currentConfig = record;
            if (TextUtils.isEmpty(record.url)) {
                Log.i("mixad", "loadPriorityAd positionId 为null");
                priorityIndex++;
                loadNextAd();
                return;
            }
            // Example: opentime 3 with 2 cold starts skips the entry; with 3 or more cold starts
            // it is tried.
            if (MusicDetailParser.getColdStartCount() < record.retries) {
                Log.i("mixad", "冷启动次数 = " + MusicDetailParser.getColdStartCount() + "opentime = " + record.retries);
                priorityIndex++;
                loadNextAd();
                return;
            }
            // These two returns leave priorityIndex unchanged and isLoading true, and make no
            // request.
            if (MainApplication.instance.getApplicationContext() == null) {
                Log.i("mixad", "Application 为null");
                return;
            }
            if (MainApplication.currentActivity == null) {
                Log.i("mixad", "Application activity 为null");
                return;
            }
            Log.i("mixad", "loadPriorityAd 平台 = " + record.title + " 广告类型 = " + record.source + " 广告Id = " + record.url);
            System.currentTimeMillis();
            // Platform matching ignores case, and the constructor has already lowercased title.
            if (record.title.equalsIgnoreCase("max")) {
                if (record.source.equalsIgnoreCase("interstitial")) {
                    // MAX interstitial and rewarded ads are built with the current Activity; app
                    // open and native ads use the application context.
                    MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(record.url, MainApplication.currentActivity);
                    maxAds.maxInterstitial = maxInterstitialAd;
                    maxInterstitialAd.setListener(new MaxInterstitialAdLoader(8, maxAds, this));
                    ((MaxInterstitialAd) maxAds.maxInterstitial).loadAd();
                }
                if (record.source.equalsIgnoreCase("open")) {
                    MaxAppOpenAd maxAppOpenAd = new MaxAppOpenAd(record.url, MainApplication.instance.getApplicationContext());
                    maxAds.maxAppOpen = maxAppOpenAd;
                    maxAppOpenAd.setListener(new RemoteConfigHelper(9, maxAds, this));
                    ((MaxAppOpenAd) maxAds.maxAppOpen).loadAd();
                }
                if (record.source.equalsIgnoreCase("native")) {
                    // Native layout by position: NVsearch uses the big layout with a media
                    // container, NormalBanner and PageBanner pass no view, and any other position
                    // uses the smaller layout without media.
                    if ("NVsearch".equalsIgnoreCase(str)) {
                        Context context = MainApplication.instance.getApplicationContext();
                        AdManager.getInstance().getClass();
                        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ad_max_library_big_native)
                                .setTitleTextViewId(R.id.ps_ad_title).setBodyTextViewId(R.id.ad_desc)
                                .setIconImageViewId(R.id.ps_ad_icon).setMediaContentViewGroupId(R.id.media_view_container)
                                .setOptionsContentViewGroupId(R.id.ad_options_view).setCallToActionButtonId(R.id.ps_ad_body).build();
                        maxAds.loadMaxNative(context, new MaxNativeAdView(binder, MainApplication.instance.getApplicationContext()), record.url, this);
                    } else if ("NormalBanner".equalsIgnoreCase(str) || "PageBanner".equalsIgnoreCase(str)) {
                        maxAds.loadMaxNative(MainApplication.instance.getApplicationContext(), null, record.url, this);
                    } else {
                        Context context = MainApplication.instance.getApplicationContext();
                        AdManager.getInstance().getClass();
                        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ad_max_library_native)
                                .setTitleTextViewId(R.id.ps_ad_title).setBodyTextViewId(R.id.ad_desc)
                                .setIconImageViewId(R.id.ps_ad_icon).setOptionsContentViewGroupId(R.id.ad_options_view)
                                .setCallToActionButtonId(R.id.ps_ad_body).build();
                        maxAds.loadMaxNative(context, new MaxNativeAdView(binder, MainApplication.instance.getApplicationContext()), record.url, this);
                    }
                }
                if (record.source.equalsIgnoreCase("rewarded")) {
                    MaxRewardedAd maxRewardedAd = MaxRewardedAd.getInstance(record.url, MainApplication.currentActivity);
                    maxAds.maxRewarded = maxRewardedAd;
                    maxRewardedAd.setListener(new MaxRewardedListener(maxAds, this));
                    ((MaxRewardedAd) maxAds.maxRewarded).loadAd();
                }
                if (record.source.equalsIgnoreCase("banner")) {
                    // MAX banner size by position: NormalBanner is 320x50 dp and PageBanner or
                    // PageBanner_full is 300x250 dp, both converted to pixels; other positions
                    // make no banner request.
                    if (str.equalsIgnoreCase("NormalBanner")) {
                        maxAds.loadBanner(MainApplication.instance.getApplicationContext(), record.url, this, ScreenMetrics.dpToPx(320.0f), ScreenMetrics.dpToPx(50.0f));
                    }
                    if (str.equalsIgnoreCase("PageBanner") || str.equalsIgnoreCase("PageBanner_full")) {
                        maxAds.loadBanner(MainApplication.instance.getApplicationContext(), record.url, this, ScreenMetrics.dpToPx(300.0f), ScreenMetrics.dpToPx(250.0f));
                        return;
                    }
                    return;
                }
                return;
            }
            if (record.title.equalsIgnoreCase("admob")) {
                if (record.source.equalsIgnoreCase("interstitial")) {
                    String placementId = record.url;
                    Log.i("mixad", "admob loadInterstitialAd placementId=" + placementId);
                    MusicData music = PlayManager.getInstance().currentMusic;
                    // With keyword targeting on, the current track's artist name and title are
                    // added as keywords, or empty strings when nothing is playing.
                    AdRequest request = RemoteConfigHelper.getInstance().isKeywordTargetingEnabled()
                            ? new AdRequest.Builder().addKeyword(music != null ? music.getArtistName() : "")
                            .addKeyword(music != null ? music.getTitle() : "").build() : new AdRequest.Builder().build();
                    InterstitialAd.load(MainApplication.currentActivity, placementId, request, new InterstitialLoadCallback(admobAds, this));
                }
                if (record.source.equalsIgnoreCase("open")) {
                    String placementId2 = record.url;
                    Log.i("mixad", "admob loadRewardAd placementId=" + placementId2);
                    MusicData music2 = PlayManager.getInstance().currentMusic;
                    AdRequest request2 = RemoteConfigHelper.getInstance().isKeywordTargetingEnabled()
                            ? new AdRequest.Builder().addKeyword(music2 != null ? music2.getArtistName() : "")
                            .addKeyword(music2 != null ? music2.getTitle() : "").build() : new AdRequest.Builder().build();
                    // App open ads load with the application context; the other full-screen AdMob
                    // formats use the current Activity.
                    AppOpenAd.load(MainApplication.instance.getApplicationContext(), placementId2, request2, new AppOpenLoadCallback(admobAds, this));
                }
                if (record.source.equalsIgnoreCase("native")) {
                    String placementId3 = record.url;
                    // Native loads go through a static AdManager2 method with a format label,
                    // "native" here and "full_native" below; showAd2 opens any loaded NativeAd as
                    // full_native.
                    AdManager2.loadNativeAd(placementId3, this, "native");
                }
                if (record.source.equalsIgnoreCase("rewarded")) {
                    String placementId4 = record.url;
                    Log.i("mixad", "admob loadRewardAd placementId=" + placementId4);
                    MusicData music4 = PlayManager.getInstance().currentMusic;
                    AdRequest request4 = RemoteConfigHelper.getInstance().isKeywordTargetingEnabled()
                            ? new AdRequest.Builder().addKeyword(music4 != null ? music4.getArtistName() : "")
                            .addKeyword(music4 != null ? music4.getTitle() : "").build() : new AdRequest.Builder().build();
                    RewardedAd.load(MainApplication.currentActivity, placementId4, request4, new RewardedLoadCallback(admobAds, this));
                }
                if (record.source.equalsIgnoreCase("interRewarded")) {
                    String placementId5 = record.url;
                    Log.i("mixad", "admob loadInterstitialRewardAd placementId=" + placementId5);
                    MusicData music5 = PlayManager.getInstance().currentMusic;
                    AdRequest request5 = RemoteConfigHelper.getInstance().isKeywordTargetingEnabled()
                            ? new AdRequest.Builder().addKeyword(music5 != null ? music5.getArtistName() : "")
                            .addKeyword(music5 != null ? music5.getTitle() : "").build() : new AdRequest.Builder().build();
                    RewardedInterstitialAd.load(MainApplication.currentActivity, placementId5, request5, new RewardedInterstitialLoadCallback(admobAds, this));
                }
                if (record.source.equalsIgnoreCase("banner")) {
                    // AdMob banner sizes are passed as plain numbers: 320x50 for NormalBanner,
                    // 300x250 for PageBanner and PageBanner_full.
                    if (str.equalsIgnoreCase("NormalBanner")) {
                        String placementId6 = record.url;
                        admobAds.loadBannerAd(placementId6, this, 320, 50, "banner");
                    }
                    if (str.equalsIgnoreCase("PageBanner") || str.equalsIgnoreCase("PageBanner_full")) {
                        String placementId7 = record.url;
                        admobAds.loadBannerAd(placementId7, this, 300, 250, "banner");
                    }
                }
                if (record.source.equalsIgnoreCase("full_native")) {
                    String placementId8 = record.url;
                    AdManager2.loadNativeAd(placementId8, this, "full_native");
                }
                // full_banner always requests 300x250, whatever the position.
                if (record.source.equalsIgnoreCase("full_banner")) {
                    String placementId9 = record.url;
                    admobAds.loadBannerAd(placementId9, this, 300, 250, "full_banner");
                    return;
                }
                return;
            }
            if (record.title.equalsIgnoreCase("topon")) {
                if (record.source.equalsIgnoreCase("native")) {
                    Context context = MainApplication.instance.getApplicationContext();
                    String url = record.url;
                    // The TopOn native object is created once per loader and then reused, so later
                    // requests go to the first placement id; each other TopOn format gets a new
                    // object on every load.
                    if (topOnAds.nativeAd == null) {
                        topOnAds.nativeAd = new ATNative(context, url, new com.smaato.sdk.core.remoteconfig.publisher.b_2(topOnAds, url, this));
                    }
                    ((ATNative) topOnAds.nativeAd).makeAdRequest();
                }
                if (record.source.equalsIgnoreCase("interstitial")) {
                    ATInterstitial interstitial = new ATInterstitial(MainApplication.instance.getApplicationContext(), record.url);
                    topOnAds.interstitialAd = interstitial;
                    interstitial.setAdListener(new TopOnInterstitialListener(topOnAds, false, this, 9));
                    ((ATInterstitial) topOnAds.interstitialAd).load();
                }
                if (record.source.equalsIgnoreCase("open")) {
                    Context context = MainApplication.instance.getApplicationContext();
                    String url = record.url;
                    // The splash listener gets the holder and this loader; loading starts right
                    // after the object is stored.
                    SplashAdListener splashListener = new SplashAdListener(topOnAds, this);
                    ATSplashAd splashAd = new ATSplashAd(context, url, splashListener);
                    topOnAds.splashAd = splashAd;
                    splashAd.loadAd();
                }
                if (record.source.equalsIgnoreCase("rewarded")) {
                    String url2 = record.url;
                    ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(MainApplication.instance.getApplicationContext(), url2);
                    topOnAds.rewardVideoAd = rewardVideoAd;
                    rewardVideoAd.setAdListener(new RewardVideoListener(topOnAds, this));
                    ((ATRewardVideoAd) topOnAds.rewardVideoAd).load();
                }
                if (record.source.equalsIgnoreCase("banner")) {
                    if (str.equalsIgnoreCase("NormalBanner")) {
                        topOnAds.loadBanner(MainApplication.currentActivity, record.url, this, ScreenMetrics.dpToPx(320.0f), ScreenMetrics.dpToPx(50.0f));
                    }
                    if (str.equalsIgnoreCase("PageBanner") || str.equalsIgnoreCase("PageBanner_full")) {
                        topOnAds.loadBanner(MainApplication.currentActivity, record.url, this, ScreenMetrics.dpToPx(300.0f), ScreenMetrics.dpToPx(250.0f));
                        return;
                    }
                    return;
                }
                return;
            }
            // An unknown platform name is skipped in the same way as an unusable entry.
            priorityIndex++;
            loadNextAd();
        }
    }

    /**
     * Reports failure code -1 when the walk ended while isLoading was set, and clears isLoading so
     * a second call does nothing. With an empty adConfigs isLoading is never set, so no failure is
     * reported.
     */
    private void failIfExhausted() {
        if (priorityIndex >= adConfigs.size() && isLoading) {
            isLoading = false;
            callback.onFailed(-1);
        }
    }

    /**
     * Shows the loaded ad for newPos and routes its later events to cb. During a purchase it does
     * nothing unless newPos is setting_reward_ad, and it fails through cb when there is no current
     * Activity or nothing is loaded. Otherwise it replaces adPosition and callback, then picks a
     * show path by the runtime type of loadedAd.
     */
    public final void showAd2(String newPos, AdCallbacks cb) {
        if (!PurchaseManager.getInstance().processing || "setting_reward_ad".equalsIgnoreCase(newPos)) {
            adPosition = newPos;
            if (MainApplication.currentActivity == null) {
                cb.onPlayFailed(new Object());
                return;
            }
            if (loadedAd == null) {
                cb.onPlayFailed(new Object());
                return;
            }
            Log.i("mixad", "显示广告 广告位置 = ".concat(newPos));
            // Replaced before showing, so onShown, onClosed, onClick and onReward from this show
            // reach cb rather than the callback given at construction.
            callback = cb;
            // AdMob ads are shown from admobAds with a FullScreenAdCallback whose last argument
            // differs per format; a missing stored ad is only logged, with no failure callback.
            if (loadedAd instanceof InterstitialAd) {
                Activity activity = MainApplication.currentActivity;
                InterstitialAd interstitialAd = admobAds.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(admobAds, this, 2));
                    admobAds.interstitialAd.show(activity);
                } else {
                    Log.d("mixad", "admob The interstitial ad wasn't ready yet.");
                }
            }
            if (loadedAd instanceof RewardedAd) {
                Activity activity2 = MainApplication.currentActivity;
                RewardedAd rewardedAd = admobAds.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(admobAds, this, 0));
                    admobAds.rewardedAd.show(activity2, new com.smaato.sdk.core.remoteconfig.publisher.d_2(this, 7));
                } else {
                    Log.d("mixad", "admob The reward ad wasn't ready yet.");
                }
            }
            if (loadedAd instanceof AppOpenAd) {
                Activity activity3 = MainApplication.currentActivity;
                AppOpenAd appOpenAd = admobAds.appOpenAd;
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(admobAds, this, 1));
                    admobAds.appOpenAd.show(activity3);
                } else {
                    Log.d("mixad", "admob The open ad wasn't ready yet.");
                }
            }
            if (loadedAd instanceof RewardedInterstitialAd) {
                Activity activity4 = MainApplication.currentActivity;
                RewardedInterstitialAd rewardedInterstitialAd = admobAds.rewardedInterstitialAd;
                if (rewardedInterstitialAd != null) {
                    rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(admobAds, this, 3));
                    admobAds.rewardedInterstitialAd.show(activity4, new AdRequestHolder(this, 4));
                } else {
                    Log.d("mixad", "admob The interstitial ad wasn't ready yet.");
                }
            }
            // AdMob native and banner objects open through AdManager2.openFullNativeAd with
            // currentConfig's placement id and the label full_native or full_banner.
            if (loadedAd instanceof NativeAd) {
                AdManager2.openFullNativeAd(MainApplication.currentActivity, loadedAd, currentConfig.url, positionId, "full_native", this);
            }
            if (loadedAd instanceof AdView) {
                AdManager2.openFullNativeAd(MainApplication.currentActivity, loadedAd, currentConfig.url, positionId, "full_banner", this);
            }
            // A MAX interstitial that is not ready fails through cb; MAX rewarded and app open ads
            // that are not ready do nothing.
            if (loadedAd instanceof MaxInterstitialAd) {
                MaxInterstitialAd maxInterstitialAd = (MaxInterstitialAd) maxAds.maxInterstitial;
                if (maxInterstitialAd == null || !maxInterstitialAd.isReady()) {
                    cb.onPlayFailed(new Object());
                } else {
                    ((MaxInterstitialAd) maxAds.maxInterstitial).showAd();
                }
            }
            if (loadedAd instanceof MaxRewardedAd) {
                MaxRewardedAd maxRewardedAd = (MaxRewardedAd) maxAds.maxRewarded;
                if (maxRewardedAd != null && maxRewardedAd.isReady()) {
                    ((MaxRewardedAd) maxAds.maxRewarded).showAd();
                }
            }
            if (loadedAd instanceof MaxAppOpenAd) {
                MaxAppOpenAd maxAppOpenAd = (MaxAppOpenAd) maxAds.maxAppOpen;
                if (maxAppOpenAd != null && maxAppOpenAd.isReady()) {
                    ((MaxAppOpenAd) maxAds.maxAppOpen).showAd();
                }
            }
            // TopOn ads that are not ready go through this.onPlayFailed, which forwards to
            // callback, now cb, and logs nothing for a plain Object.
            if (loadedAd instanceof ATInterstitial) {
                Activity activity5 = MainApplication.currentActivity;
                ATInterstitial aTInterstitial = (ATInterstitial) topOnAds.interstitialAd;
                if (aTInterstitial == null || !aTInterstitial.isAdReady()) {
                    onPlayFailed(new Object());
                } else {
                    ((ATInterstitial) topOnAds.interstitialAd).show(activity5);
                }
            }
            if (loadedAd instanceof ATRewardVideoAd) {
                Activity activity6 = MainApplication.currentActivity;
                ATRewardVideoAd aTRewardVideoAd = (ATRewardVideoAd) topOnAds.rewardVideoAd;
                if (aTRewardVideoAd == null || !aTRewardVideoAd.isAdReady()) {
                    onPlayFailed(new Object());
                } else {
                    ((ATRewardVideoAd) topOnAds.rewardVideoAd).show(activity6);
                }
            }
            // A ready TopOn splash is shown in ToponSplashAdShowActivity with the placement and
            // position ids as extras, and this loader is stored in AdDispatcher's secondary
            // instance before the activity starts. A splash that is not ready is skipped without a
            // callback.
            if (loadedAd instanceof ATSplashAd) {
                Activity activity7 = MainApplication.currentActivity;
                String placementId = currentConfig.url;
                String str = positionId;
                ATSplashAd aTSplashAd = (ATSplashAd) topOnAds.splashAd;
                if (aTSplashAd != null && aTSplashAd.isAdReady()) {
                    Intent intent = new Intent(activity7, ToponSplashAdShowActivity.class);
                    intent.putExtra("placementId", placementId);
                    intent.putExtra("positionId", str);
                    AdDispatcher.getSecondaryInstance().target = this;
                    activity7.startActivity(intent);
                }
            }
        }
    }
}
