// Stand-in for the Unity SCAR adapter's older interstitial listener holder (invented name scarcompat.InterstitialAdHolderWrapper): the ad, its Unity handler, its show callback and load listener.
package scarcompat;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import ads.scar.FullScreenCallback;
import ads.scar.InterstitialLoadCallback;
import ads.scar.ListenerHolder;

public class InterstitialAdHolderWrapper extends ListenerHolder {
    public final InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this, 2);
    public final ScarInterstitialAdHandler handler;
    public final FullScreenLoaderWrapper loader;
    public FullScreenContentCallback showCallback = new FullScreenCallback(this, 2);

    public InterstitialAdHolderWrapper(ScarInterstitialAdHandler handler, FullScreenLoaderWrapper loader) {
        this.handler = handler;
        this.loader = loader;
    }
}
