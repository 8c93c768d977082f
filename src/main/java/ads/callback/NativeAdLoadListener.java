/*
 * Forwards an AdMob native ad to the PriorityAdLoader as soon as it loads, then attaches a
 * paid-event listener built from this listener and the ad.
 */
package ads.callback;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import app.async.DispatchWrapper;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final PriorityAdLoader callback;
    public final String positionId;

    public NativeAdLoadListener(PriorityAdLoader callback, String str) {
        this.callback = callback;
        this.positionId = str;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Log.i("mixad", "admob onNativeAdLoaded");
        this.callback.onLoaded(nativeAd);
        // Attached only after onLoaded has returned, so it is not yet in place while the loader
        // handles the ad.
        nativeAd.setOnPaidEventListener(new DispatchWrapper(this, false, nativeAd, 8));
    }
}
