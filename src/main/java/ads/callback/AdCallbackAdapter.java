/*
 * Routes ad lifecycle events by kind: kind 0 reacts only to a load, releasing the host's request
 * holder if one is set. Any other kind logs clicks and failures to Analytics, asks the host to
 * load a library native ad when shown, and hands each loaded object to every callback in the
 * host's adCallbacks list. Close and reward events do nothing for either kind.
 */
package ads.callback;

import analytics.Analytics;
import callback.AdRequestHolder;

import java.util.ArrayList;

public final class AdCallbackAdapter extends AdCallbacks {

	// 0 releases the pending request on load, any other value handles the home native ad.
	public final int kind;
	/**
	 * Read at event time, so requestHolder and adCallbacks are taken as they are when each event
	 * fires.
	 */
	public final AdManager host;

	public AdCallbackAdapter(AdManager manager, int i) {
		this.kind = i;
		this.host = manager;
	}

	private final void release() {
	}

	private final void reset() {
	}

	@Override
    public final void onClicked() {
		switch (this.kind) {
			case 0:
				break;
			default:
				Analytics.logEvent("ad_click_and", "native_home");
				break;
		}
	}

	@Override
    public final void onClosed() {
		int i = this.kind;
	}

	@Override
    public final void onShown() {
		switch (this.kind) {
			case 0:
				break;
			default:
				this.host.loadLibraryNativeAd();
				Analytics.logEvent("ad_req_placement_and", "native_home_show");
				break;
		}
	}

	@Override
    public final void onFailed(int i) {
		switch (this.kind) {
			case 0:
				break;
			default:
				Analytics.logEventWithValue("native_cool", String.valueOf(i));
				break;
		}
	}

	@Override
    public final void onLoaded(Object obj) {
		// This override replaces the base class's forwarding, so onAdLoaded is not reached through
		// it for either kind.
		switch (this.kind) {
			case 0:
				AdRequestHolder adRequestHolder = this.host.requestHolder;
				if (adRequestHolder != null) {
					adRequestHolder.release();
				}
				break;
			default:
				for (AdCallbacks callbacks : this.host.adCallbacks) {
					callbacks.onLoaded(obj);
				}
				break;
		}
	}

	@Override
    public final void onReward() {
		int i = this.kind;
	}

	private final void pause() {
	}

	private final void resume() {
	}

	private final void seekTo(int i) {
	}

	private final void cancel() {
	}

	private final void retry() {
	}
}
