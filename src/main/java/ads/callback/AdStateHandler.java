/*
 * Keeps AdManager's loaders filled and reports failures for three ad families: play/pause
 * interstitials (kind 0), splash ads (kind 1) and, for any other kind, reward ads. payload carries
 * the placement string for kinds 0 and 1 and the caller's AdCallbacks for reward ads. The kind
 * passed to the constructor must match the payload type, or the casts throw ClassCastException.
 */
package ads.callback;

import callback.AdRequestHolder;
import analytics.Analytics;

public final class AdStateHandler extends AdCallbacks {
    // 0: play/pause interstitial, 1: splash ad, otherwise reward ad wrapping a callback
    public final int kind;
    public final AdManager manager;
    public final Object payload;

    public AdStateHandler(AdManager manager, Object payload, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.payload = payload;
    }

    @Override
    public void onClick() {
    }

    @Override
    public final void onClosed() {
        // Only reward ads react to closing, by asking the manager to load the next setting reward
        // ad.
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default:
                this.manager.loadSettingRewardAd();
                break;
        }
    }

    @Override
    public void onShown() {
        // Kinds 0 and 1 start the next load as soon as the current ad is shown and log the
        // request; reward ads do nothing here.
        switch (this.kind) {
            case 0: {
                this.manager.loadPlayAd((String) this.payload);
                Analytics.logEvent("ad_req_placement_and",  "play_show");
                return;
            }
            case 1: {
                this.manager.loadCoolSplashAd((String) this.payload);
                Analytics.logEvent("ad_req_placement_and",  "open_show");
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onFailed(int errorCode) {
        // Failure codes are logged as strings under a label picked from the placement. For
        // example, kind 1 with "hot_splash_ad" and errorCode 3 calls logFailure("open_hot", "3");
        // unlisted placements log nothing.
        switch (this.kind) {
            case 0: {
                String play_mode = (String) this.payload;
                switch (play_mode) {
                    case "pause_interstitial_ad": {
                        Analytics.logFailure("play_pause", String.valueOf(errorCode));
                        break;
                    }
                    case "play_interstitial_ad": {
                        Analytics.logFailure("play_play", String.valueOf(errorCode));
                        break;
                    }
                }
                return;
            }
            case 1: {
                String splash_mode = (String) this.payload;
                switch (splash_mode) {
                    case "cool_splash_open_ad": {
                        Analytics.logFailure("open_cool", String.valueOf(errorCode));
                        break;
                    }
                    case "hot_splash_ad": {
                        Analytics.logFailure("open_hot", String.valueOf(errorCode));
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
    public void onLoaded(Object ad) {
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                // Only splash loads complete the manager's pending request holder; when none is
                // pending, the load is ignored.
                AdRequestHolder holder = this.manager.requestHolder;
                if (holder != null) {
                    holder.complete();
                }
                break;
            }
            default:
                return;
        }
    }

    @Override
    public final void onReward() {
        // Reward delivery is passed through to the wrapped callback for reward ads only.
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default:
                ((AdCallbacks) this.payload).onReward();
                break;
        }
    }

}
