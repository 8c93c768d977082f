// Stand-in for TopOn / AnyThink (com.anythink): ATRewardVideoAd — the placeholder rewards the user when shown.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenStandIn;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd extends ATFullScreenStandIn {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
    }

    @Override
    protected void onShown(ATAdInfo info) {
        // Start, end and reward all fire at once when the ad is shown, while the SDK waits for the
        // video to play; no Ex callback ever fires.
        if (listener != null) {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
        }
    }

    @Override
    protected void onClicked(ATAdInfo info) {
        if (listener != null) {
            listener.onRewardedVideoAdPlayClicked(info);
        }
    }

    @Override
    protected void onClosed(ATAdInfo info) {
        if (listener != null) {
            listener.onRewardedVideoAdClosed(info);
        }
    }

    @Override
    protected void onShowFailed(AdError error, ATAdInfo info) {
        if (listener != null) {
            listener.onRewardedVideoAdPlayFailed(error, info);
        }
    }
}
