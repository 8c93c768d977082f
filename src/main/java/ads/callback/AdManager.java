/*
 * Coordinates the app's ad slots. Each load method builds a fresh PriorityAdLoader for one
 * placement and starts it. Each show method runs a chain of gates (show cap, network, spacing
 * between shows) and then either displays a loaded ad through AdEventHandler or starts a reload.
 * The shared state is the singleton's loaders and its last-show timestamps, which the show methods
 * compare against intervals read from AdDispatcher's primary instance. showOpenAd and showPlayAd
 * switch to the high-value slot when it is loaded and remote config lists their position, so that
 * slot has to be loaded first, as requestQueuedAds does.
 */
package ads.callback;

import app.ads.AdEvent;
import callback.AdRequestHolder;
import app.ads.core.AdDispatcher;
import app.ads2.RemoteConfigHelper;
import analytics.Analytics;
import com.grack.nanojson.JsonObject;
import app.music.parser.MusicDetailParser;
import app.music.player.PlayManager;
import app.tasks.TaskDispatcher;
import network.NetworkUtils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

import music.tzh.zzyy.weezer.MainApplication;

public final class AdManager {
    /**
     * Set lazily by getInstance, and nothing else in this file writes it, so once created the same
     * manager is returned on every later call.
     */
    public static AdManager instance;
    public ArrayList<AdCallbacks> adCallbacks;
    /**
     * One loader per slot, null until that slot's first load. A reload replaces the object rather
     * than resetting it, so a reference taken before a reload still points at the old loader.
     */
    public PriorityAdLoader playAdLoader;
    public PriorityAdLoader openAdLoader;
    public PriorityAdLoader nativeAdLoader;
    public PriorityAdLoader secondaryLoader;
    public PriorityAdLoader reserveLoader;
    public PriorityAdLoader pageBannerLoader;
    public PriorityAdLoader highValueLoader;
    public PriorityAdLoader rewardAdLoader;
    /**
     * Epoch milliseconds of the last show in each category, compared with
     * System.currentTimeMillis(). The starting value 0 makes every gap check pass: now minus 0 is
     * far larger than, say, a 60000 ms interval.
     */
    public long lastPlayShowTime;
    public long lastOpenShowTime;
    public long lastOtherShowTime;
    public long lastSecondaryShowTime;
    public AdRequestHolder requestHolder;
    /**
     * Read only by showOpenAd here, which refuses to show while it is true. In this file it is
     * only ever set to false, by getInstance.
     */
    public boolean adShowing;
    public Handler mainHandler;
    /**
     * Created with this manager and posted once to the main looper when the singleton is built.
     */
    public TaskDispatcher startupTask;

    // Maps an ad position to the numeric code used in analytics events.
    public static String adTypeCode(String adPosition) {
        // The value 65535, the largest char, marks "no match" and falls through to the default
        // branch, which returns "-1".
        char index = 65535;
        // Each hash case is confirmed with equals, so a different string whose hash collides still
        // misses. A null position throws NullPointerException here.
        switch (adPosition.hashCode()) {
            case -1529110526:
                if (adPosition.equals("play_interstitial_ad")) {
                    index = 4;
                    break;
                }
                break;
            case -1221048011:
                if (adPosition.equals("search_interstitial_ad")) {
                    index = 6;
                    break;
                }
                break;
            case -835867142:
                if (adPosition.equals("tab_switch_interstitial_ad")) {
                    index = 11;
                    break;
                }
                break;
            case -734328909:
                if (adPosition.equals("cool_splash_open_ad")) {
                    index = 0;
                    break;
                }
                break;
            case -101865759:
                if (adPosition.equals("search_native_ad")) {
                    index = 1;
                    break;
                }
                break;
            case 214683088:
                if (adPosition.equals("like_interstitial_ad")) {
                    index = '\n';
                    break;
                }
                break;
            case 336905401:
                if (adPosition.equals("pause_interstitial_ad")) {
                    index = '\t';
                    break;
                }
                break;
            case 1454242771:
                if (adPosition.equals("playlist_interstitial_ad")) {
                    index = 7;
                    break;
                }
                break;
            case 1539050067:
                if (adPosition.equals("download_interstitial_ad")) {
                    index = '\b';
                    break;
                }
                break;
            case 1639680282:
                if (adPosition.equals("hot_splash_ad")) {
                    index = 3;
                    break;
                }
                break;
            case 1737668432:
                if (adPosition.equals("library_native_ad")) {
                    index = 2;
                    break;
                }
                break;
        }
        // For example, "play_interstitial_ad" hashes to -1529110526, passes equals, sets index 4
        // and returns "4". The char literals '\b', '\t' and '\n' are 8, 9 and 10. Code 5 is never
        // produced.
        switch (index) {
            case 0:
                return String.valueOf(0);
            case 1:
                return String.valueOf(1);
            case 2:
                return String.valueOf(2);
            case 3:
                return String.valueOf(3);
            case 4:
                return String.valueOf(4);
            case 6:
                return String.valueOf(6);
            case 7:
                return String.valueOf(7);
            case '\b':
                return String.valueOf(8);
            case '\t':
                return String.valueOf(9);
            case '\n':
                return String.valueOf(10);
            case 11:
                return String.valueOf(11);
            default:
                return String.valueOf(-1);
        }
    }

    /**
     * All four timestamps start at 0 and adShowing starts false, so the first show of any slot is
     * not held back by spacing rules.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            AdManager adManager = new AdManager();
            adManager.lastPlayShowTime = 0L;
            adManager.lastOpenShowTime = 0L;
            adManager.lastOtherShowTime = 0L;
            adManager.lastSecondaryShowTime = 0L;
            adManager.adShowing = false;
            TaskDispatcher task = adManager.startupTask = new TaskDispatcher(adManager, 2);
            adManager.adCallbacks = new ArrayList<>();
            new ArrayList<>();
            // The handler is bound to the main looper, so startupTask runs on the main thread on a
            // later pass of the message loop, not inside getInstance, even though the delay is
            // zero.
            adManager.mainHandler = new Handler(Looper.getMainLooper());
            adManager.mainHandler.postDelayed(task, 0L);
            instance = adManager;
        }
        return instance;
    }

    public final void loadCoolSplashAd(String str) {
        // Same cap gate as the show methods: once the shown count reaches AdDispatcher's show
        // count, no request starts. With a cap of 5 and 5 ads shown, this returns at once.
        if (MusicDetailParser.getShownCount() >= AdDispatcher.getPrimaryInstance().getShowCount()) {
            Log.d("mixad", "展示次数已达到上限" + MusicDetailParser.getShownCount());
            return;
        }
        // There is no isLoaded or isLoading guard here, so any existing open loader is replaced
        // and its state is dropped. The handler's third argument is 1 here and 0 for the play
        // slot.
        this.openAdLoader = new PriorityAdLoader(str, "mixIVswitchback", new AdStateHandler(this, str, 1));
        Log.i("mixad", "加载 热启动广告 positionId = mixIVswitchback");
        this.openAdLoader.resetAndLoad();
    }

    public final void loadHighValueAd(String str) {
        if (MusicDetailParser.getShownCount() >= AdDispatcher.getPrimaryInstance().getShowCount()) {
            Log.d("mixad", "展示次数已达到上限" + MusicDetailParser.getShownCount());
            return;
        }
        PriorityAdLoader priorityAdLoader = this.highValueLoader;
        // Skips the request while an earlier one is pending or its ad has not been used yet, so
        // repeated calls do not start parallel loads.
        if (priorityAdLoader != null && (priorityAdLoader.isLoaded || priorityAdLoader.isLoading)) {
            Log.d("mixad", "高价值广告已加载完成..." + this.highValueLoader.isLoaded);
            Log.d("mixad", "高价值广告加载中..." + this.highValueLoader.isLoading);
            return;
        }
        // Passes AdCallbackAdapter with 0 here, while loadLibraryNativeAd passes 1.
        this.highValueLoader = new PriorityAdLoader(str, "mixIV_h", new AdCallbackAdapter(this, 0));
        Log.i("mixad", "加载 高价广告位 positionId = mixIV_h");
        this.highValueLoader.resetAndLoad();
    }

    /**
     * The splash's third request after the open and play slots: preloads the high-value slot that
     * showOpenAd and showPlayAd fall back to when their own slot has nothing loaded.
     */
    public final void requestQueuedAds() {
        loadHighValueAd("hot_splash_ad");
    }

    public final void loadPageBannerAd(AdCallbacks adCallbacks) {
        PriorityAdLoader priorityAdLoader = this.pageBannerLoader;
        // Banners have no show-cap check; only the pending-or-loaded guard applies.
        if (priorityAdLoader != null && (priorityAdLoader.isLoaded || priorityAdLoader.isLoading)) {
            Log.d("mixad", "pageBanner广告已加载完成..." + this.pageBannerLoader.isLoaded);
            Log.d("mixad", "pageBanner广告已加载中..." + this.pageBannerLoader.isLoading);
            return;
        }
        // The placement name and the position id are both "PageBanner". The caller's callbacks go
        // straight to AdViewHandler rather than through the adCallbacks list.
        this.pageBannerLoader = new PriorityAdLoader("PageBanner", "PageBanner", new AdViewHandler(adCallbacks, 0));
        Log.i("mixad", "加载 pageBanner ad positionId = PageBanner");
        this.pageBannerLoader.resetAndLoad();
    }

    public final void loadPlayAd(String str) {
        if (MusicDetailParser.getShownCount() >= AdDispatcher.getPrimaryInstance().getShowCount()) {
            Log.d("mixad", "展示次数已达到上限" + AdDispatcher.getPrimaryInstance().getShowCount());
            return;
        }
        // Replaces any existing play loader without checking it. showPlayAd checks isLoading
        // itself before calling this.
        this.playAdLoader = new PriorityAdLoader(str, "mixIVbehavior", new AdStateHandler(this, str, 0));
        Log.i("mixad", "加载 播放广告 positionId = mixIVbehavior");
        this.playAdLoader.resetAndLoad();
    }

    public final void loadSettingRewardAd() {
        PriorityAdLoader priorityAdLoader = this.rewardAdLoader;
        if (priorityAdLoader != null && (priorityAdLoader.isLoaded || priorityAdLoader.isLoading)) {
            Log.d("mixad", "设置激励视频广告已加载完成..." + this.rewardAdLoader.isLoaded);
            Log.d("mixad", "设置激励视频广告已加载中..." + this.rewardAdLoader.isLoading);
            return;
        }
        // The request event is logged only when a load actually starts, that is, after the guard
        // above has passed.
        Analytics.logEvent("ad_req_placement_and", "setting");
        this.rewardAdLoader = new PriorityAdLoader("setting_reward_ad", "mixIVSetting", new AdEvent(1));
        Log.i("mixad", "加载 设置激励视频广告 positionId = mixIVSetting");
        this.rewardAdLoader.resetAndLoad();
    }

    public final void loadLibraryNativeAd() {
        // The loader is replaced on every call with no guard, so a second call while loading
        // starts another request.
        this.nativeAdLoader = new PriorityAdLoader("library_native_ad", "mixnative", new AdCallbackAdapter(this, 1));
        Log.i("mixad", "加载 library原生广告 positionId = mixnative");
        this.nativeAdLoader.resetAndLoad();
    }

    public final void addCallback(AdCallbacks adCallbacks) {
        // Duplicate callbacks are allowed, and each removeCallback call drops only one matching
        // entry.
        this.adCallbacks.add(adCallbacks);
    }

    public final void showOpenAd(String adPosition, AdCallbacks callback) {
        // The gates run in a fixed order and every rejection returns silently without calling the
        // callback: show cap, another ad showing, no network, same-slot interval, then cross-slot
        // interval.
        if (MusicDetailParser.getShownCount() >= AdDispatcher.getPrimaryInstance().getShowCount()) {
            Log.d("mixad", "展示次数已达到上限" + AdDispatcher.getPrimaryInstance().getShowCount());
            return;
        }
        if (this.adShowing) {
            Log.i("mixad", "当前还有其它广告在展示");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(MainApplication.instance.getApplicationContext())) {
            Log.i("mixad", "无网络");
            return;
        }
        // For example, a same interval of 30 gives 30000 ms. If the open ad was shown 20000 ms
        // ago, this check fails and nothing is shown.
        if (System.currentTimeMillis() - this.lastOpenShowTime < AdDispatcher.getPrimaryInstance().getSameInterval() * 1000) {
            Log.i("mixad", "热启动广告距离上一次展示时间小于 " + AdDispatcher.getPrimaryInstance().getSameInterval() + "秒");
            return;
        }
        long openIvMillis = AdDispatcher.getPrimaryInstance().getOpenIvTime() * 1000;
        // The open ad must be spaced from the play, secondary and other slots by the open
        // interval. Any one of the three being too recent blocks it.
        if (System.currentTimeMillis() - this.lastPlayShowTime < openIvMillis || System.currentTimeMillis() - this.lastSecondaryShowTime < openIvMillis || System.currentTimeMillis() - this.lastOtherShowTime < openIvMillis) {
            Log.i("mixad", "开屏广告距离其它插屏播放广告展示时间小于 " + AdDispatcher.getPrimaryInstance().getOpenIvTime() + "秒");
            return;
        }
        // The high-value slot wins only when it already holds a loaded ad and remote config lists
        // "open"; otherwise the open slot is used.
        if (this.highValueLoader != null && this.highValueLoader.isLoaded) {
            RemoteConfigHelper.getInstance();
            if (RemoteConfigHelper.containsPosition("open")) {
                Log.i("mixad", "高价广告已加载成功,展示高价广告");
                showHighValueAd(adPosition, callback);
                return;
            }
        }
        PriorityAdLoader priorityAdLoader = this.openAdLoader;
        // With no loader yet, a load starts and a request event is recorded. Positions other than
        // the two splash names log no event.
        if (priorityAdLoader == null) {
            loadCoolSplashAd(adPosition);
            if (adPosition.equals("cool_splash_open_ad")) {
                Analytics.logEvent("ad_req_placement_and", "open_cool");
                return;
            } else {
                if (adPosition.equals("hot_splash_ad")) {
                    Analytics.logEvent("ad_req_placement_and", "open_hot");
                    return;
                }
                return;
            }
        }
        // Expired ads are thrown away, not shown. The field is cleared before a new loader is
        // built.
        if (priorityAdLoader.isExpired()) {
            Log.i("mixad", "热启动广告已过期，重新加载");
            this.openAdLoader = null;
            loadCoolSplashAd(adPosition);
            if (adPosition.equals("cool_splash_open_ad")) {
                Analytics.logEvent("ad_req_placement_and", "open_cool");
                return;
            } else {
                if (adPosition.equals("hot_splash_ad")) {
                    Analytics.logEvent("ad_req_placement_and", "open_hot");
                    return;
                }
                return;
            }
        }
        // Cache state is logged as "1" for a hit or "0" for a miss before the show decision, and
        // only for the two splash positions.
        if (adPosition.equals("cool_splash_open_ad")) {
            Analytics.logAdCacheState("open_cool", this.openAdLoader.isLoaded ? "1" : "0");
        } else if (adPosition.equals("hot_splash_ad")) {
            Analytics.logAdCacheState("open_hot", this.openAdLoader.isLoaded ? "1" : "0");
        }
        PriorityAdLoader priorityAdLoader2 = this.openAdLoader;
        if (priorityAdLoader2.isLoaded) {
            // Whether music is playing at show time is captured now and handed to AdEventHandler
            // together with the caller's callback.
            boolean playing = PlayManager.getInstance().playing;
            this.openAdLoader.showAd2(adPosition, new AdEventHandler(this, adPosition, callback, playing));
        } else {
            // A load already under way is left alone, because a new request would replace its
            // loader.
            if (priorityAdLoader2.isLoading) {
                return;
            }
            loadCoolSplashAd(adPosition);
            if (adPosition.equals("cool_splash_open_ad")) {
                Analytics.logEvent("ad_req_placement_and", "open_cool");
            } else if (adPosition.equals("hot_splash_ad")) {
                Analytics.logEvent("ad_req_placement_and", "open_hot");
            }
        }
    }

    /**
     * Follows the same flow as the open and play slots for the high-value slot: it shows the ad
     * when loaded and otherwise reloads and logs a request event named after the position. A null
     * loader, an expired one and an idle one with nothing loaded all take the reload path.
     */
    public final void showHighValueAd(String str, AdCallbacks adCallbacks) {
        PriorityAdLoader priorityAdLoader = this.highValueLoader;
        if (priorityAdLoader == null) {
            this.highValueLoader = null;
            // loadHighValueAd can still return early at the show cap, but the request event below
            // is logged either way.
            loadHighValueAd(str);
            char index = 65535;
            // Play and pause map to "play_*" events and the other interstitials to "other_*".
            // Splash and native positions, including the splash names that showOpenAd passes in,
            // fall to default and log nothing.
            switch (str.hashCode()) {
                case -1529110526:
                    if (str.equals("play_interstitial_ad")) {
                        index = 0;
                        break;
                    }
                    break;
                case -1221048011:
                    if (str.equals("search_interstitial_ad")) {
                        index = 1;
                        break;
                    }
                    break;
                case -835867142:
                    if (str.equals("tab_switch_interstitial_ad")) {
                        index = 2;
                        break;
                    }
                    break;
                case 214683088:
                    if (str.equals("like_interstitial_ad")) {
                        index = 3;
                        break;
                    }
                    break;
                case 336905401:
                    if (str.equals("pause_interstitial_ad")) {
                        index = 4;
                        break;
                    }
                    break;
                case 1454242771:
                    if (str.equals("playlist_interstitial_ad")) {
                        index = 5;
                        break;
                    }
                    break;
                case 1539050067:
                    if (str.equals("download_interstitial_ad")) {
                        index = 6;
                        break;
                    }
                    break;
            }
            switch (index) {
                case 0:
                    Analytics.logEvent("ad_req_placement_and", "play_play");
                    return;
                case 1:
                    Analytics.logEvent("ad_req_placement_and", "other_search");
                    return;
                case 2:
                    Analytics.logEvent("ad_req_placement_and", "other_tab");
                    return;
                case 3:
                    Analytics.logEvent("ad_req_placement_and", "other_like");
                    return;
                case 4:
                    Analytics.logEvent("ad_req_placement_and", "play_pause");
                    return;
                case 5:
                    Analytics.logEvent("ad_req_placement_and", "other_playlist");
                    return;
                case 6:
                    Analytics.logEvent("ad_req_placement_and", "other_download");
                    return;
                default:
                    return;
            }
        }
        // An expired ad is discarded and reloaded, with the same event mapping as above.
        if (priorityAdLoader.isExpired()) {
            Log.i("mixad", "高价广告已过期，重新加载");
            this.highValueLoader = null;
            loadHighValueAd(str);
            char index = 65535;
            switch (str.hashCode()) {
                case -1529110526:
                    if (str.equals("play_interstitial_ad")) {
                        index = 0;
                        break;
                    }
                    break;
                case -1221048011:
                    if (str.equals("search_interstitial_ad")) {
                        index = 1;
                        break;
                    }
                    break;
                case -835867142:
                    if (str.equals("tab_switch_interstitial_ad")) {
                        index = 2;
                        break;
                    }
                    break;
                case 214683088:
                    if (str.equals("like_interstitial_ad")) {
                        index = 3;
                        break;
                    }
                    break;
                case 336905401:
                    if (str.equals("pause_interstitial_ad")) {
                        index = 4;
                        break;
                    }
                    break;
                case 1454242771:
                    if (str.equals("playlist_interstitial_ad")) {
                        index = 5;
                        break;
                    }
                    break;
                case 1539050067:
                    if (str.equals("download_interstitial_ad")) {
                        index = 6;
                        break;
                    }
                    break;
            }
            switch (index) {
                case 0:
                    Analytics.logEvent("ad_req_placement_and", "play_play");
                    return;
                case 1:
                    Analytics.logEvent("ad_req_placement_and", "other_search");
                    return;
                case 2:
                    Analytics.logEvent("ad_req_placement_and", "other_tab");
                    return;
                case 3:
                    Analytics.logEvent("ad_req_placement_and", "other_like");
                    return;
                case 4:
                    Analytics.logEvent("ad_req_placement_and", "play_pause");
                    return;
                case 5:
                    Analytics.logEvent("ad_req_placement_and", "other_playlist");
                    return;
                case 6:
                    Analytics.logEvent("ad_req_placement_and", "other_download");
                    return;
                default:
                    return;
            }
        }
        // Unlike the open and play slots, cache state here is keyed by the numeric adTypeCode. For
        // example, "hot_splash_ad" is logged under "3".
        Analytics.logAdCacheState(adTypeCode(str), this.highValueLoader.isLoaded ? "1" : "0");
        if (this.highValueLoader.isLoaded) {
            boolean playing = PlayManager.getInstance().playing;
            // Position, playing flag and callbacks are passed here in a different argument order
            // than in showOpenAd and showPlayAd, which selects a different AdEventHandler
            // constructor.
            this.highValueLoader.showAd2(str, new AdEventHandler(this, str, playing, adCallbacks));
            return;
        }
        // A pending load is waited on. Only an idle loader with nothing loaded is replaced below.
        if (this.highValueLoader.isLoading) {
            return;
        }
        this.highValueLoader = null;
        loadHighValueAd(str);
        char index = 65535;
        switch (str.hashCode()) {
            case -1529110526:
                if (str.equals("play_interstitial_ad")) {
                    index = 0;
                    break;
                }
                break;
            case -1221048011:
                if (str.equals("search_interstitial_ad")) {
                    index = 1;
                    break;
                }
                break;
            case -835867142:
                if (str.equals("tab_switch_interstitial_ad")) {
                    index = 2;
                    break;
                }
                break;
            case 214683088:
                if (str.equals("like_interstitial_ad")) {
                    index = 3;
                    break;
                }
                break;
            case 336905401:
                if (str.equals("pause_interstitial_ad")) {
                    index = 4;
                    break;
                }
                break;
            case 1454242771:
                if (str.equals("playlist_interstitial_ad")) {
                    index = 5;
                    break;
                }
                break;
            case 1539050067:
                if (str.equals("download_interstitial_ad")) {
                    index = 6;
                    break;
                }
                break;
        }
        switch (index) {
            case 0:
                Analytics.logEvent("ad_req_placement_and", "play_play");
                return;
            case 1:
                Analytics.logEvent("ad_req_placement_and", "other_search");
                return;
            case 2:
                Analytics.logEvent("ad_req_placement_and", "other_tab");
                return;
            case 3:
                Analytics.logEvent("ad_req_placement_and", "other_like");
                return;
            case 4:
                Analytics.logEvent("ad_req_placement_and", "play_pause");
                return;
            case 5:
                Analytics.logEvent("ad_req_placement_and", "other_playlist");
                return;
            case 6:
                Analytics.logEvent("ad_req_placement_and", "other_download");
                return;
            default:
                return;
        }
    }

    /**
     * Unlike showOpenAd, every early rejection here reports through adCallbacks.onPlayFailed. The
     * high-value path and the loaded path pass the callback on instead.
     */
    public final void showPlayAd(String str, AdCallbacks adCallbacks) {
        if (MusicDetailParser.getShownCount() >= AdDispatcher.getPrimaryInstance().getShowCount()) {
            Log.d("mixad", "展示次数已达到上限" + AdDispatcher.getPrimaryInstance().getShowCount());
            adCallbacks.onPlayFailed(new Object());
            return;
        }
        // Having no network also records a show failure with reason "1".
        if (!NetworkUtils.isNetworkAvailable(MainApplication.instance.getApplicationContext())) {
            Log.i("mixad", "无网络");
            adCallbacks.onPlayFailed(new Object());
            Analytics.logAdShowFail(adTypeCode(str), "1");
            return;
        }
        if (System.currentTimeMillis() - this.lastPlayShowTime < AdDispatcher.getPrimaryInstance().getSameInterval() * 1000) {
            Log.i("mixad", "播放广告距离上一次展示时间小于 " + AdDispatcher.getPrimaryInstance().getSameInterval() + "秒");
            adCallbacks.onPlayFailed(new Object());
            return;
        }
        // differentInterval is read straight from the dispatcher's JSON target and falls back to
        // 60 seconds if the read throws. A target that is not a JsonObject throws
        // ClassCastException, which is caught here.
        AdDispatcher dispatcher = AdDispatcher.getPrimaryInstance();
        int differentInterval;
        try {
            differentInterval = ((JsonObject) dispatcher.target).getInt("differentInterval", 60);
        } catch (Exception e) {
            Log.e("mixad", e.getMessage(), e);
            differentInterval = 60;
        }
        long differentMillis = differentInterval * 1000;
        // For example, a differentInterval of 60 gives 60000 ms. If the secondary slot showed an
        // ad 45000 ms ago, the play ad is refused. The play slot's own last show is covered by the
        // same-interval check above.
        if (System.currentTimeMillis() - this.lastSecondaryShowTime < differentMillis || System.currentTimeMillis() - this.lastOtherShowTime < differentMillis) {
            StringBuilder builder = new StringBuilder("播放广告距离其它插屏广告展示时间小于 ");
            AdDispatcher logDispatcher = AdDispatcher.getPrimaryInstance();
            int logInterval;
            // The interval is read again only for the log message, with the same fallback.
            try {
                logInterval = ((JsonObject) logDispatcher.target).getInt("differentInterval", 60);
            } catch (Exception e) {
                Log.e("mixad", e.getMessage(), e);
                logInterval = 60;
            }
            Log.i("mixad", builder.append(logInterval).append("秒").toString());
            adCallbacks.onPlayFailed(new Object());
            return;
        }
        // A play ad must also wait the open interval after an open ad.
        if (System.currentTimeMillis() - this.lastOpenShowTime < AdDispatcher.getPrimaryInstance().getOpenIvTime() * 1000) {
            Log.i("mixad", "播放广告距离开屏广告展示时间小于 " + AdDispatcher.getPrimaryInstance().getOpenIvTime() + "秒");
            adCallbacks.onPlayFailed(new Object());
            return;
        }
        if (this.highValueLoader != null && this.highValueLoader.isLoaded) {
            RemoteConfigHelper.getInstance();
            if (RemoteConfigHelper.containsPosition("play")) {
                Log.i("mixad", "高价广告已加载成功,展示高价广告");
                showHighValueAd(str, adCallbacks);
                return;
            }
        }
        PriorityAdLoader priorityAdLoader = this.playAdLoader;
        // The caller is told of failure at once; the load started here only serves a later call.
        // Request events are logged only for the pause and play positions.
        if (priorityAdLoader == null) {
            adCallbacks.onPlayFailed(new Object());
            loadPlayAd(str);
            if (str.equals("pause_interstitial_ad")) {
                Analytics.logEvent("ad_req_placement_and", "play_pause");
                return;
            } else {
                if (str.equals("play_interstitial_ad")) {
                    Analytics.logEvent("ad_req_placement_and", "play_play");
                    return;
                }
                return;
            }
        }
        // An expired ad counts as a failed show with reason "3" and is replaced by a fresh load.
        if (priorityAdLoader.isExpired()) {
            Log.i("mixad", "播放广告已过期，重新加载");
            adCallbacks.onPlayFailed(new Object());
            this.playAdLoader = null;
            Analytics.logAdShowFail(adTypeCode(str), "3");
            loadPlayAd(str);
            if (str.equals("pause_interstitial_ad")) {
                Analytics.logEvent("ad_req_placement_and", "play_pause");
                return;
            } else {
                if (str.equals("play_interstitial_ad")) {
                    Analytics.logEvent("ad_req_placement_and", "play_play");
                    return;
                }
                return;
            }
        }
        if (str.equals("pause_interstitial_ad")) {
            Analytics.logAdCacheState("play_pause", this.playAdLoader.isLoaded ? "1" : "0");
        } else if (str.equals("play_interstitial_ad")) {
            Analytics.logAdCacheState("play_play", this.playAdLoader.isLoaded ? "1" : "0");
        }
        if (this.playAdLoader.isLoaded) {
            boolean playing = PlayManager.getInstance().playing;
            // The loader is always asked to show under "play_interstitial_ad", whatever the
            // position, while AdEventHandler still receives the real position str.
            this.playAdLoader.showAd2("play_interstitial_ad", new AdEventHandler(this, playing, adCallbacks, str));
            return;
        }
        // When nothing is loaded, the show fails now with reason "3", and a load starts unless one
        // is already pending.
        adCallbacks.onPlayFailed(new Object());
        Analytics.logAdShowFail(adTypeCode(str), "3");
        if (this.playAdLoader.isLoading) {
            return;
        }
        loadPlayAd(str);
        if (str.equals("pause_interstitial_ad")) {
            Analytics.logEvent("ad_req_placement_and", "play_pause");
        } else if (str.equals("play_interstitial_ad")) {
            Analytics.logEvent("ad_req_placement_and", "play_play");
        }
    }

    public final void removeCallback(AdCallbacks adCallbacks) {
        // ArrayList.remove(Object) compares with equals and removes only the first match. Removing
        // a callback that is not in the list does nothing.
        this.adCallbacks.remove(adCallbacks);
    }
}
