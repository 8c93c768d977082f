/*
 * Turns ad SDK events into AdManager bookkeeping for three ad families: high-value interstitials,
 * play/pause interstitials and splash ads. Which family a handler serves depends on the
 * constructor that built it. Each callback switches on kind, then on the placement string, to pick
 * analytics labels; a placement outside the listed strings logs nothing. onShown sets the
 * manager's adShowing flag, onClosed and onPlayFailed clear it, and onClosed also stamps the
 * matching last*ShowTime field. Loaders are refilled at fixed points: high-value ads on show or
 * play failure, play ads on show, and splash ads on close or play failure.
 */
package ads.callback;

import analytics.Analytics;
import app.music.player.PlayManager;

import android.preference.PreferenceManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.ui.MainActivity;

/**
 * Every event reads the final fields set at construction, so one instance serves one ad and
 * placement; fields of the shared AdManager are written directly.
 */
public final class AdEventHandler extends AdCallbacks {
    // 0: high value interstitial, 1: play/pause interstitial, 2: splash ad
    public final int kind;

    /**
     * Shared manager whose adShowing flag, timestamps and loaders this handler updates.
     */
    public final AdManager manager;
    /**
     * Placement key matched by exact string against values such as "play_interstitial_ad"; a null
     * value throws NullPointerException in the switch statements and equals calls.
     */
    public final String placement;
    /**
     * Caller's callbacks; only some events are forwarded, as each method shows.
     */
    public final AdCallbacks delegate;
    /**
     * When true, every kind's onClosed calls PlayManager play() before anything else.
     */
    public final boolean stopPlayer;

    /**
     * Splash-ad constructor (kind 2). The three constructors differ only in parameter order, so
     * swapping the callback and flag arguments silently selects another kind.
     */
    public AdEventHandler(AdManager manager, String placement, AdCallbacks callback, boolean shouldStopPlayer) {
        this.kind = 2;
        this.manager = manager;
        this.placement = placement;
        this.delegate = callback;
        this.stopPlayer = shouldStopPlayer;
    }

    @Override
    public void onClick() {
        // Only kinds 1 and 2 log clicks; kind 0 returns without logging.
        String mode = this.placement;
        switch (this.kind) {
            case 1: {
                switch (mode) {
                    case "pause_interstitial_ad": {
                        Analytics.logEvent("ad_click_and",  "pause_show");
                        break;
                    }
                    case "play_interstitial_ad": {
                        Analytics.logEvent("ad_click_and",  "play_show");
                        break;
                    }
                }
                return;
            }
            case 2: {
                switch (mode) {
                    case "cool_splash_open_ad": {
                        Analytics.logEvent("ad_click_and",  "open_cool");
                        break;
                    }
                    case "hot_splash_ad": {
                        Analytics.logEvent("ad_click_and",  "open_hot");
                        break;
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onClosed() {
        // Every kind resumes playback if requested and clears adShowing before the delegate runs,
        // so code in the delegate's onClosed sees no ad on screen.
        switch (this.kind) {
            case 0: {
                if (this.stopPlayer) {
                    PlayManager.getInstance().play();
                }

                this.manager.adShowing = false;
                this.delegate.onClosed();

                // The download placement also falls through to the next check, so it updates
                // lastOtherShowTime as well.
                if (this.placement.equals("download_interstitial_ad")) {
                    this.manager.lastSecondaryShowTime = System.currentTimeMillis();
                }
                // Play and pause placements stamp lastPlayShowTime; every other placement stamps
                // lastOtherShowTime.
                if (!this.placement.equals("play_interstitial_ad") && !this.placement.equals("pause_interstitial_ad")) {
                    this.manager.lastOtherShowTime = System.currentTimeMillis();
                } else {
                    this.manager.lastPlayShowTime = System.currentTimeMillis();

                    // The purchase popup is offered only when the foreground activity is
                    // MainActivity; a null or other activity skips it.
                    AppCompatActivity activity = MainApplication.currentActivity;
                    if (activity != null && activity instanceof MainActivity) {
                        ((MainActivity) activity).showSmallPurchasePopup();
                    }
                }

                return;
            }
            case 1: {
                if (this.stopPlayer) {
                    PlayManager.getInstance().play();
                }

                this.manager.adShowing = false;
                // Play interstitials always stamp lastPlayShowTime, whatever the placement string.
                this.manager.lastPlayShowTime = System.currentTimeMillis();
                this.delegate.onClosed();

                AppCompatActivity activity = MainApplication.currentActivity;
                if (activity != null && activity instanceof MainActivity) {
                    ((MainActivity) activity).showSmallPurchasePopup();
                }
                return;
            }
            default: {
                if (this.stopPlayer) {
                    PlayManager.getInstance().play();
                }

                this.manager.adShowing = false;
                Log.i("mixad",  "AdManager OnAdClose");
                // Splash close stamps lastOpenShowTime, then, after the delegate returns, requests
                // a fresh splash ad for the same placement.
                this.manager.lastOpenShowTime = System.currentTimeMillis();
                this.delegate.onClosed();

                String temp = this.placement;
                this.manager.loadCoolSplashAd(temp);
                return;
            }
        }
    }

    @Override
    public final void onShown() {
        AdCallbacks adCallbacks = this.delegate;
        AdManager adManager = this.manager;
        String adString = this.placement;

        switch (this.kind) {
            case 0: {
                Log.i("mixad",  "展示高价广告");
                // Showing the download interstitial resets the stored download counter to 0;
                // commit() writes synchronously, so the reset is saved before the handler
                // continues.
                if (adString.equals("download_interstitial_ad")) {
                    PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext())
                            .edit()
                            .putInt("sp_download_internal_count", 0)
                            .commit();
                }

                // highValueLoader is nulled and loadHighValueAd is requested again for the same
                // placement, refilling the slot while this ad is on screen. The delegate's onShown
                // is not called for this kind.
                adManager.adShowing = true;
                adManager.highValueLoader = null;
                adManager.loadHighValueAd(adString);

                Analytics.logEvent("ad_req_placement_and",  "other_show");
                return;
            }
            case 1: {
                Log.i("mixad",  "展示 播放广告");

                String play_mode = adString;
                // Show events are logged before the delegate runs and request events after
                // loadPlayAd, so analytics records a show and then a request for each displayed
                // play ad.
                switch (play_mode) {
                    case "pause_interstitial_ad": {
                        Analytics.logEvent("ad_show_placement_and",  "pause_show");
                        break;
                    }
                    case "play_interstitial_ad": {
                        Analytics.logEvent("ad_show_placement_and",  "play_show");
                        break;
                    }
                }

                adManager.adShowing = true;
                adCallbacks.onShown();

                String tmp = adString;
                // Preloads the next play ad while this one is on screen.
                adManager.loadPlayAd(tmp);

                switch (tmp) {
                    case "pause_interstitial_ad": {
                        Analytics.logEvent("ad_req_placement_and",  "pause_show");
                        break;
                    }
                    case "play_interstitial_ad": {
                        Analytics.logEvent("ad_req_placement_and",  "play_show");
                        break;
                    }
                }
                return;
            }
            default: {
                if (adString.equals("cool_splash_open_ad")) {
                    Log.i("mixad",  "展示 冷启动广告");
                } else if (adString.equals("hot_splash_ad")) {
                    Log.i("mixad",  "展示 热启动广告");
                }

                String cool_mode = adString;
                switch (cool_mode) {
                    case "cool_splash_open_ad": {
                        Analytics.logEvent("ad_show_placement_and",  "open_cool");
                        break;
                    }
                    case "hot_splash_ad": {
                        Analytics.logEvent("ad_show_placement_and",  "open_hot");
                        break;
                    }
                }

                // Showing a splash ad does not reload one; the splash loader is refilled only on
                // close or play failure.
                adManager.adShowing = true;
                adCallbacks.onShown();

                Analytics.logEvent("ad_req_placement_and",  "open_show");
                return;
            }
        }
    }

    @Override
    public final void onPlayFailed(Object adError) {
        // A failed play clears adShowing for every kind. Only kind 1 tells the delegate; kinds 0
        // and 2 request a replacement ad and log a new request instead.
        switch (this.kind) {
            case 0: {
                AdManager adManager = this.manager;
                // The loader is dropped and reloaded first, and adShowing is cleared afterwards.
                adManager.highValueLoader = null;

                String placement = this.placement;
                adManager.loadHighValueAd(placement);

                adManager.adShowing = false;

                Analytics.logEvent("ad_req_placement_and",  "other_show");
                return;
            }
            case 1: {
                AdManager adManager = this.manager;
                adManager.adShowing = false;
                this.delegate.onPlayFailed(adError);
                return;
            }
            default: {
                AdManager adManager = this.manager;

                String placement = this.placement;
                adManager.loadCoolSplashAd(placement);

                this.manager.adShowing = false;

                Analytics.logEvent("ad_req_placement_and",  "open_show");
                return;
            }
        }
    }

    /**
     * High-value interstitial constructor (kind 0); the boolean comes before the callback here.
     */
    public AdEventHandler(AdManager manager, String placement, boolean shouldStopPlayer, AdCallbacks callback) {
        this.kind = 0;
        this.manager = manager;
        this.placement = placement;
        this.stopPlayer = shouldStopPlayer;
        this.delegate = callback;
    }

    /**
     * Play/pause constructor (kind 1); here the boolean comes second, ahead of the callback, and
     * the placement comes last.
     */
    public AdEventHandler(AdManager manager, boolean shouldPlay, AdCallbacks callback, String placement) {
        this.kind = 1;
        this.manager = manager;
        this.stopPlayer = shouldPlay;
        this.delegate = callback;
        this.placement = placement;
    }

}
