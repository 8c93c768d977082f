/*
 * Couples a rewarded handler and FullScreenAdLoader with their callbacks: a kind-0 load callback
 * for RewardedAd.load, a kind-1 show callback attached after loading, and an event listener passed
 * to RewardedAd.show.
 */
package ads.scar;

import com.smaato.sdk.core.remoteconfig.publisher.d_2;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/**
 * @noinspection ALL
 */
public final class RewardedAdHolder extends ListenerHolder {
    public final RewardedLoadCallback loadCallback = new RewardedLoadCallback(this, 0);
    public final d_2 adEventListener = new d_2(this, 3);
    public final FullScreenCallback showCallback = new FullScreenCallback(this, 1);
    public final ScarRewardedAdHandler handler;
    public final FullScreenAdLoader loader;

    public RewardedAdHolder(ScarRewardedAdHandler handler, FullScreenAdLoader loader) {
        this.handler = handler;
        this.loader = loader;
    }
}
