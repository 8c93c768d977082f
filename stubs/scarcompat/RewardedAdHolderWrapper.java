// Stand-in for the Unity SCAR adapter's older rewarded listener holder (invented name scarcompat.RewardedAdHolderWrapper): the ad, its Unity handler, its show callback and load listener.
package scarcompat;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.scar.FullScreenCallback;
import ads.scar.RewardedLoadCallback;
import ads.scar.ListenerHolder;

public class RewardedAdHolderWrapper extends ListenerHolder {
    public final RewardedLoadCallback loadCallback = new RewardedLoadCallback(this, 2);
    public final ScarRewardedAdHandler handler;
    public final FullScreenLoaderWrapper loader;
    public FullScreenContentCallback showCallback = new FullScreenCallback(this, 3);

    public RewardedAdHolderWrapper(ScarRewardedAdHandler handler, FullScreenLoaderWrapper loader) {
        this.handler = handler;
        this.loader = loader;
    }
}
