// Stand-in for the Unity SCAR adapter's older full screen ad (v2000 ScarAdBase, invented name scarcompat.FullScreenLoaderWrapper): keeps the loaded ad.
package scarcompat;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adrequest.AdRequestFactory;
import ads.scar.BaseAdLoader2;
import scaradapter.AdRequestInfo;

/** Loads through the request factory (mode 1 of BaseAdLoader2); adType 0 is an interstitial, else rewarded. */
public class FullScreenLoaderWrapper extends BaseAdLoader2 {
    public final int adType;

    public FullScreenLoaderWrapper(Context context, AdRequestInfo requestInfo, AdRequestFactory factory, com.unity3d.scar.adapter.common.c_2 scarConfig, int adType) {
        super(context, requestInfo, factory, scarConfig, 1);
        this.adType = adType;
    }

    @Override
    public void sendRequest(AdRequest request) {
        if (adType == 0) {
            InterstitialAd.load(context, requestInfo.adUnitId, request, ((InterstitialAdHolderWrapper) holder).loadCallback);
        } else {
            RewardedAd.load(context, requestInfo.adUnitId, request, ((RewardedAdHolderWrapper) holder).loadCallback);
        }
    }
}
