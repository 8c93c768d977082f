/*
 * Loads a banner into a BannerView: BaseAdLoader2.load builds the AdRequest and calls sendRequest
 * here, which attaches the AdView, sizes and names it, and starts the load.
 */
package ads.scar;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;

import scaradapter.AdRequestInfo;

/**
 * @noinspection ALL
 */
public final class BannerAdLoader extends BaseAdLoader2 {
    public BannerView bannerView;
    public AdView adView;
    public int width;
    public int height;

    public BannerAdLoader(Context context, AdRequestInfo requestInfo, Object adConfig, com.unity3d.scar.adapter.common.c_2 scarAdMetadata, int type) {
        super(context, requestInfo, adConfig, scarAdMetadata, type);
    }



    @Override
    public void sendRequest(AdRequest request) {
        // If either view is unset, the request is dropped and no callback fires.
        BannerView bannerView = this.bannerView;
        if (bannerView != null) {
            AdView adView = this.adView;
            if (adView != null) {
                bannerView.addView(adView);
                adView.setAdSize(new AdSize(this.width, this.height));
                adView.setAdUnitId(this.requestInfo.adUnitId);
                // holder must be a BannerAdHolder; its type-0 listener later removes the AdView
                // again if the load fails.
                adView.setAdListener(((BannerAdHolder) this.holder).adListener);
                adView.loadAd(request);
            }
        }
    }
}
