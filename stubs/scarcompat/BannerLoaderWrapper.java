// Stand-in for the Unity SCAR adapter's older banner ad (v2000 ScarBannerAd, invented name scarcompat.BannerLoaderWrapper): the AdView and the BannerView it sits in.
package scarcompat;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;

import adrequest.AdRequestFactory;
import ads.scar.BaseAdLoader2;
import scaradapter.AdRequestInfo;

/**
 * Places, sizes and loads the ad view in the banner view; sendRequest does nothing while either
 * view is null.
 */
public class BannerLoaderWrapper extends BaseAdLoader2 {
    public BannerView bannerView;
    public AdView adView;
    public int width;
    public int height;

    public BannerLoaderWrapper(Context context, AdRequestInfo requestInfo, AdRequestFactory factory, com.unity3d.scar.adapter.common.c_2 scarConfig, int mode) {
        super(context, requestInfo, factory, scarConfig, mode);
    }

    @Override
    public void sendRequest(AdRequest request) {
        if (bannerView != null && adView != null) {
            bannerView.addView(adView);
            adView.setAdSize(new AdSize(width, height));
            adView.setAdUnitId(requestInfo.adUnitId);
            adView.setAdListener(((BannerAdHolderWrapper) holder).adListener);
            adView.loadAd(request);
        }
    }
}
