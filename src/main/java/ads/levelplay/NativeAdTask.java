/*
 * Runnable that forwards the stored LevelPlayNativeAd and AdInfo to a static LevelPlayNativeAd
 * method: d for kind 0, and f for every other kind.
 */
package ads.levelplay;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdTask implements Runnable {
    public final int kind;
    public final LevelPlayNativeAd ad;
    public final AdInfo info;

    /**
     * The ad and info are captured here, so run() uses these values whenever it is eventually
     * called.
     */
    public NativeAdTask(LevelPlayNativeAd owner, AdInfo adInfo, int taskKind) {
        this.kind = taskKind;
        this.ad = owner;
        this.info = adInfo;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LevelPlayNativeAd.d(ad, info);
                break;
            default:
                LevelPlayNativeAd.f(ad, info);
                break;
        }
    }
}
