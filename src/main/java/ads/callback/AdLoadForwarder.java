/*
 * Hands each loaded ad object straight to the stored NativeAdAdapter's showAd, with no filtering
 * or conversion.
 */
package ads.callback;

public final class AdLoadForwarder extends AdCallbacks {
    public final int kind;
    public final NativeAdAdapter handler;

    public AdLoadForwarder(NativeAdAdapter adAdapter, int i) {
        this.kind = i;
        this.handler = adAdapter;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Every branch, default included, makes the same showAd call, so any kind value gives the
        // same result.
        switch (this.kind) {
            case 0:
                this.handler.showAd(obj);
                break;
            case 1:
                this.handler.showAd(obj);
                break;
            case 2:
                this.handler.showAd(obj);
                break;
            default:
                this.handler.showAd(obj);
                break;
        }
    }
}
