// Stand-in for TopOn / AnyThink (com.anythink): ATInterstitial.
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenStandIn;
import com.anythink.core.api.AdError;

public class ATInterstitial extends ATFullScreenStandIn {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        // The context is ignored here, while the SDK's own ATInterstitial uses it to load and show
        // the ad.
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        if (listener != null) {
            listener.onInterstitialAdLoaded();
        }
    }

    @Override
    protected void onShown(ATAdInfo info) {
        if (listener != null) {
            listener.onInterstitialAdShow(info);
        }
    }

    @Override
    protected void onClicked(ATAdInfo info) {
        if (listener != null) {
            listener.onInterstitialAdClicked(info);
        }
    }

    @Override
    protected void onClosed(ATAdInfo info) {
        if (listener != null) {
            listener.onInterstitialAdClose(info);
        }
    }

    @Override
    protected void onShowFailed(AdError error, ATAdInfo info) {
        if (listener != null) {
            listener.onInterstitialAdVideoError(error);
        }
    }
}
