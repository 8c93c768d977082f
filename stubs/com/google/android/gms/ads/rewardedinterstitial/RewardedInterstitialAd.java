// Stand-in for Google Mobile Ads (com.google.android.gms.ads): RewardedInterstitialAd — loads after a short delay; the placeholder grants the reward when shown.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd extends FullScreenAd {
    RewardedInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Every load succeeds here and the request is ignored; the SDK may call onAdFailedToLoad
     * instead.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        adstandin.PlaceholderAd.afterLoad(() -> callback.onAdLoaded(new RewardedInterstitialAd(adUnitId)));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showPlaceholder(activity, () -> {
            if (listener != null) {
                listener.onUserEarnedReward(new RewardItem());
            }
        });
    }
}
