/*
 * Bridges AnyThink native ad events to a PriorityAdLoader held in the v field of the wrapped b_2
 * object. A click is forwarded; an impression is forwarded and its revenue reported; video and
 * deeplink events are ignored.
 */
package ads.callback;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.smaato.sdk.core.remoteconfig.publisher.b_2;

public final class NativeAdListener implements ATNativeEventExListener {
	/**
	 * Its v field is cast to PriorityAdLoader on each event, so anything else there throws
	 * ClassCastException.
	 */
	public final b_2 callback;

	public NativeAdListener(b_2 callback) {
		this.callback = callback;
	}

	@Override
    public final void onAdClicked(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
		Log.i("mixad", "topon NativeAd onAdClicked ");
		((PriorityAdLoader) this.callback.v).onClicked();
	}

	@Override
    public final void onAdImpressed(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
		Log.i("mixad", "topon NativeAd onAdImpressed ad.getRevenue()= " + aTAdInfo.getPublisherRevenue());
		PriorityAdLoader priorityAdLoader = (PriorityAdLoader) this.callback.v;
		priorityAdLoader.onShown();
		// Revenue is scaled by 1,000,000 before reporting, e.g. 0.0025 becomes 2500.0, tagged with
		// network "topon" and placement "native".
		priorityAdLoader.reportAdRevenue("topon", aTAdInfo.getNetworkName(), aTAdInfo.getPublisherRevenue() * 1000000.0d, aTAdInfo.getCurrency(), 0, "native", "6.4.69");
	}

	@Override
    public final void onAdVideoEnd(ATNativeAdView aTNativeAdView) {
	}

	@Override
    public final void onAdVideoProgress(ATNativeAdView aTNativeAdView, int i10) {
	}

	@Override
    public final void onAdVideoStart(ATNativeAdView aTNativeAdView) {
	}

	@Override
    public final void onDeeplinkCallback(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo, boolean z10) {
	}
}
