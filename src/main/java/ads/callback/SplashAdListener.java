/*
 * Connects AnyThink splash ad events to a PriorityAdLoader. A load passes on the container's
 * splashAd, and a show reports the ad as shown plus its revenue. Click and dismiss are forwarded,
 * and a no-ad error becomes onFailed(0). Timeout, deeplink and download-confirm events are only
 * logged.
 */
package ads.callback;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import topon.AdContainer;

public final class SplashAdListener implements ATSplashExListener {
	public final AdContainer container;
	public final PriorityAdLoader callback;

	public SplashAdListener(AdContainer adContainer, PriorityAdLoader priorityAdLoader) {
		this.container = adContainer;
		this.callback = priorityAdLoader;
	}

	@Override
    public final void onAdClick(ATAdInfo aTAdInfo) {
		Log.i("mixad", "topon onAdClick");
		this.callback.onClicked();
	}

	@Override
    public final void onAdDismiss(ATAdInfo aTAdInfo, ATSplashAdExtraInfo aTSplashAdExtraInfo) {
		Log.i("mixad", "topon onAdDismiss");
		this.callback.onClosed();
	}

	@Override
    public final void onAdLoadTimeout() {
		// Nothing is forwarded on timeout, so the loader hears no failure from this callback.
		Log.i("mixad", "topon onAdLoadTimeout");
	}

	@Override
    public final void onAdLoaded(boolean z10) {
		// The boolean argument is ignored; the same path runs whichever value the SDK passes.
		Log.i("mixad", "topon onAdLoaded");
		ATSplashAd aTSplashAd;
		// Read at event time; anything but an ATSplashAd or null in splashAd throws
		// ClassCastException.
		aTSplashAd = (ATSplashAd) this.container.splashAd;
		this.callback.onLoaded(aTSplashAd);
	}

	@Override
    public final void onAdShow(ATAdInfo aTAdInfo) {
		Log.i("mixad", "topon onAdShow");
		PriorityAdLoader priorityAdLoader = this.callback;
		priorityAdLoader.onShown();
		// Same revenue scaling as the other listeners, e.g. 0.001 becomes 1000.0, here with
		// placement "open".
		priorityAdLoader.reportAdRevenue("topon", aTAdInfo.getNetworkName(), aTAdInfo.getPublisherRevenue() * 1000000.0d, aTAdInfo.getCurrency(), 0, "open", "6.4.69");
	}

	@Override // com.anythink.splashad.api.ATSplashExListener
    public final void onDeeplinkCallback(ATAdInfo aTAdInfo, boolean z10) {
		Log.i("mixad", "topon onDeeplinkCallback");
	}

	@Override // com.anythink.splashad.api.ATSplashExListener
    public final void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
		Log.i("mixad", "topon onDownloadConfirm");
	}

	@Override
    public final void onNoAdError(AdError adError) {
		Log.i("mixad", "topon onNoAdError errorCode = " + adError.getCode() + " message = " + adError.getFullErrorInfo());
		// The error code is logged, but the loader always receives 0.
		this.callback.onFailed(0);
	}
}
