/*
 * Forwards a second ad SDK's interstitial events to a PriorityAdLoader and logs each one. Load,
 * load failure, click, show, close and video error each call the matching loader method, while
 * video start and end are only logged. The show event also reports revenue in the currency the ad
 * info gives.
 */
package app.util;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import ads.callback.PriorityAdLoader;
import topon.AdContainer;

/**
 * Bridges a TopOn interstitial's events to its PriorityAdLoader, as RewardVideoListener does for
 * rewarded videos: the loaded ad handed on is the one in container.interstitialAd, load failures
 * pass code 0. The boolean only selects this constructor.
 */
public final class TopOnInterstitialListener implements ATInterstitialListener {
    public final AdContainer container;
    public final boolean flag;
    public final PriorityAdLoader callback;
    public final int kind;

    public TopOnInterstitialListener(AdContainer container, boolean flag, PriorityAdLoader callback, int kind) {
        this.container = container;
        this.flag = flag;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onInterstitialAdLoaded() {
        Log.i("mixad", "topon interstitial onInterstitialAdLoaded");
        // The ad passed on is read from container when the event fires and cast to ATInterstitial,
        // so container must hold that type.
        callback.onLoaded((ATInterstitial) container.interstitialAd);
    }

    @Override
    public final void onInterstitialAdLoadFail(AdError adError) {
        Log.i("mixad", "topon interstitial onInterstitialAdLoadFail " + adError.getFullErrorInfo());
        // The SDK error is only logged; the loader always gets code 0, so it cannot tell failures
        // apart by code.
        callback.onFailed(0);
    }

    @Override
    public final void onInterstitialAdClicked(ATAdInfo aTAdInfo) {
        Log.i("mixad", "topon interstitial onInterstitialAdClicked");
        callback.onClicked();
    }

    @Override
    public final void onInterstitialAdShow(ATAdInfo aTAdInfo) {
        Log.i("mixad", "topon interstitial onInterstitialAdShow");
        callback.onShown();
        // Publisher revenue is multiplied by one million, so 0.004 becomes 4000.0; the currency
        // comes from the ad info, not a fixed value.
        callback.reportAdRevenue("topon", aTAdInfo.getNetworkName(), aTAdInfo.getPublisherRevenue() * 1000000.0d, aTAdInfo.getCurrency(), 0, "interstitial", "6.4.69");
    }

    @Override
    public final void onInterstitialAdClose(ATAdInfo aTAdInfo) {
        Log.i("mixad", "topon interstitial onInterstitialAdClose");
        callback.onClosed();
    }

    @Override
    public final void onInterstitialAdVideoStart(ATAdInfo aTAdInfo) {
        Log.i("mixad", "topon interstitial onInterstitialAdVideoStart");
    }

    @Override
    public final void onInterstitialAdVideoEnd(ATAdInfo aTAdInfo) {
        Log.i("mixad", "topon interstitial onInterstitialAdVideoEnd");
    }

    @Override
    public final void onInterstitialAdVideoError(AdError adError) {
        Log.i("mixad", "topon interstitial onInterstitialAdVideoError " + adError.getFullErrorInfo());
        // A video error goes to onPlayFailed with the SDK's error object, and the ad held in
        // container is left as it is.
        callback.onPlayFailed(adError);
    }
}
