/*
 * Forwards rewarded-video events from the AnyThink SDK to a PriorityAdLoader, logging each under
 * "mixad". A load hands over the ad object held by the AdContainer, and play start reports the ad
 * as shown together with its revenue. Reward, close, click, load failure and play failure are
 * passed on. Repeated-play, deeplink and download-confirm events are only logged, and the two
 * reward-failure callbacks do nothing.
 */
package ads.callback;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

import topon.AdContainer;

public final class RewardVideoListener implements ATRewardVideoExListener {
	/**
	 * Queried when the load event fires rather than at construction, so the loader gets whatever
	 * rewardVideoAd holds at that moment.
	 */
	public final AdContainer container;
	public final PriorityAdLoader callback;

	public RewardVideoListener(AdContainer adContainer, PriorityAdLoader priorityAdLoader) {
		this.container = adContainer;
		this.callback = priorityAdLoader;
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onAgainReward(ATAdInfo aTAdInfo) {
		// A second reward is only logged; onReward is not called on the loader for it.
		Log.i("mixad", "topon onAgainReward");
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onAgainRewardFailed(ATAdInfo aTAdInfo) {
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onDeeplinkCallback(ATAdInfo aTAdInfo, boolean z10) {
		Log.i("mixad", "topon onDeeplinkCallback");
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
		Log.i("mixad", "topon onDownloadConfirm");
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onReward(ATAdInfo aTAdInfo) {
		// The loader is notified before the log line, so an exception from it skips the log.
		this.callback.onReward();
		Log.i("mixad", "topon onReward");
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onRewardFailed(ATAdInfo aTAdInfo) {
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onRewardedVideoAdAgainPlayClicked(ATAdInfo aTAdInfo) {
		Log.i("mixad", "topon onRewardedVideoAdAgainPlayClicked");
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onRewardedVideoAdAgainPlayEnd(ATAdInfo aTAdInfo) {
		Log.i("mixad", "topon onRewardedVideoAdAgainPlayEnd");
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
		Log.i("mixad", "topon onRewardedVideoAdAgainPlayFailed");
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onRewardedVideoAdAgainPlayStart(ATAdInfo aTAdInfo) {
		Log.i("mixad", "topon onRewardedVideoAdAgainPlayStart");
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onRewardedVideoAdClosed(ATAdInfo aTAdInfo) {
		Log.i("mixad", "topon onRewardedVideoAdClosed");
		this.callback.onClosed();
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onRewardedVideoAdFailed(AdError adError) {
		Log.i("mixad", "topon onRewardedVideoAdFailed errorCode = " + adError.getCode() + " message = " + adError.getFullErrorInfo());
		// The SDK's error code and message reach only the log; the loader always gets 0.
		this.callback.onFailed(0);
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onRewardedVideoAdLoaded() {
		Log.i("mixad", "topon onRewardedVideoAdLoaded ");
		ATRewardVideoAd aTRewardVideoAd;
		// The container's field must hold an ATRewardVideoAd or null, otherwise the cast throws
		// ClassCastException.
		aTRewardVideoAd = (ATRewardVideoAd) this.container.rewardVideoAd;
		this.callback.onLoaded(aTRewardVideoAd);
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onRewardedVideoAdPlayClicked(ATAdInfo aTAdInfo) {
		Log.i("mixad", "topon onRewardedVideoAdPlayClicked");
		this.callback.onClicked();
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onRewardedVideoAdPlayEnd(ATAdInfo aTAdInfo) {
		Log.i("mixad", "topon onRewardedVideoAdPlayEnd");
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
		Log.i("mixad", "topon onRewardedVideoAdPlayFailed");
		// Unlike a load failure, a play failure hands the AdError object itself to the loader.
		this.callback.onPlayFailed(adError);
	}

	@Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
    public final void onRewardedVideoAdPlayStart(ATAdInfo aTAdInfo) {
		Log.i("mixad", "topon onRewardedVideoAdPlayStart");
		PriorityAdLoader priorityAdLoader = this.callback;
		priorityAdLoader.onShown();
		// Revenue is scaled by 1,000,000, e.g. 0.004 becomes 4000.0, and is reported with
		// placement "rewarded" on play start rather than on load.
		priorityAdLoader.reportAdRevenue("topon", aTAdInfo.getNetworkName(), aTAdInfo.getPublisherRevenue() * 1000000.0d, aTAdInfo.getCurrency(), 0, "rewarded", "6.4.69");
	}
}
