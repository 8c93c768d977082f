/*
 * Logs every ad-source status callback from the AnyThink SDK at info level under the tag "mixad",
 * each line naming the event and the ad info's toString(). The two failure callbacks write a
 * second line with the error's full info. Nothing is stored or forwarded.
 */
package ads.callback;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

public final class AdSourceStatusLogger implements ATAdSourceStatusListener {
	@Override // com.anythink.core.api.ATAdSourceStatusListener
    public final void onAdSourceAttempt(ATAdInfo aTAdInfo) {
		// Calling toString() directly means a null ad info throws NullPointerException here.
		Log.i("mixad", "onAdSourceAttempt: " + aTAdInfo.toString());
	}

	@Override // com.anythink.core.api.ATAdSourceStatusListener
    public final void onAdSourceBiddingAttempt(ATAdInfo aTAdInfo) {
		Log.i("mixad", "onAdSourceBiddingAttempt: " + aTAdInfo.toString());
	}

	@Override // com.anythink.core.api.ATAdSourceStatusListener
    public final void onAdSourceBiddingFail(ATAdInfo aTAdInfo, AdError adError) {
		// Info and error go out as two separate log entries, so the error appears on its own line
		// after the info.
		Log.i("mixad", "onAdSourceBiddingFail Info: " + aTAdInfo.toString());
		Log.i("mixad", "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
	}

	@Override // com.anythink.core.api.ATAdSourceStatusListener
    public final void onAdSourceBiddingFilled(ATAdInfo aTAdInfo) {
		Log.i("mixad", "onAdSourceBiddingFilled: " + aTAdInfo.toString());
	}

	@Override // com.anythink.core.api.ATAdSourceStatusListener
    public final void onAdSourceLoadFail(ATAdInfo aTAdInfo, AdError adError) {
		Log.i("mixad", "onAdSourceLoadFail Info: " + aTAdInfo.toString());
		Log.i("mixad", "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
	}

	@Override // com.anythink.core.api.ATAdSourceStatusListener
    public final void onAdSourceLoadFilled(ATAdInfo aTAdInfo) {
		Log.i("mixad", "onAdSourceLoadFilled: " + aTAdInfo.toString());
	}
}
