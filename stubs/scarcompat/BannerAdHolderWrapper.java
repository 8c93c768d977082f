// Stand-in for the Unity SCAR adapter's older banner listener holder (invented name scarcompat.BannerAdHolderWrapper): the banner and its Unity handler.
package scarcompat;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import ads.scar.ScarAdListener;

public class BannerAdHolderWrapper {
    public final ScarAdListener adListener = new ScarAdListener(this, 3);
    public final ScarBannerAdHandler handler;
    public final BannerLoaderWrapper loader;

    public BannerAdHolderWrapper(ScarBannerAdHandler handler, BannerLoaderWrapper loader) {
        this.handler = handler;
        this.loader = loader;
    }
}
