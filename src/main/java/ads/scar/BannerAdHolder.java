/*
 * Pairs a banner handler with its BannerAdLoader and owns a type-0 ScarAdListener, through which
 * the AdView's events reach that handler.
 */
package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

/**
 * @noinspection ALL
 */
public final class BannerAdHolder extends ListenerHolder {
    public final ScarAdListener adListener = new ScarAdListener(this, 0);
    public final ScarBannerAdHandler handler;
    public final BannerAdLoader loader;

    public BannerAdHolder(ScarBannerAdHandler handler, BannerAdLoader loader) {
        this.handler = handler;
        this.loader = loader;
    }
}
