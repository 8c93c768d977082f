/*
 * Forwards a loaded ad from the page banner loader to a NativeAdHolder. The type number matches
 * the loadAd branch that created it: 0 when waiting on a running load, 1 for a reload, 2 for the
 * first load.
 */
package app.holders;

import ads.callback.AdCallbacks;

public final class NativeAdLoadCallback extends AdCallbacks {

    public final int type;
    public final NativeAdHolder holder;

    public NativeAdLoadCallback(NativeAdHolder nativeAdHolder, int i) {
        this.type = i;
        this.holder = nativeAdHolder;
    }

    // Every variant hands the loaded ad to the holder for display.
    @Override
    public final void onLoaded(Object obj) {
        // All three cases make the same call, so the type only records which branch created the
        // callback.
        switch (type) {
            case 0:
                holder.showAd(obj);
                break;
            case 1:
                holder.showAd(obj);
                break;
            default:
                holder.showAd(obj);
                break;
        }
    }
}
