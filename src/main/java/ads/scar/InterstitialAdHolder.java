/*
 * Ties an interstitial handler and FullScreenAdLoader to the two callbacks that serve them: a
 * kind-0 load callback passed to InterstitialAd.load and a kind-0 show callback attached to the ad
 * once it loads.
 */
package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/**
 * @noinspection ALL
 */
public final class InterstitialAdHolder extends ListenerHolder {
    public final InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this, 0);
    public final FullScreenCallback showCallback = new FullScreenCallback(this, 0);
    public final ScarInterstitialAdHandler handler;
    public final FullScreenAdLoader loader;

    public InterstitialAdHolder(ScarInterstitialAdHandler handler, FullScreenAdLoader loader) {
        this.handler = handler;
        this.loader = loader;
    }
}
