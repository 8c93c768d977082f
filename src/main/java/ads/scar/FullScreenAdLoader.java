/*
 * Loads and shows one full-screen ad: adType 0 means interstitial, any other value means rewarded.
 * The base mode is fixed at 0, so load builds a query-info request from the AdQueryInfo before
 * sendRequest passes it with the ad unit id to InterstitialAd.load or RewardedAd.load. The
 * holder's load callback then stores the loaded ad in the inherited ad field, which show casts and
 * displays; holder must be the matching InterstitialAdHolder or RewardedAdHolder.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adquery.AdQueryInfo;
import scaradapter.AdRequestInfo;
import scaradapter.AdShowable;

/**
 * @noinspection ALL
 */
public final class FullScreenAdLoader extends BaseAdLoader2 implements AdShowable {
    public final int adType;

    public FullScreenAdLoader(Context context, AdRequestInfo requestInfo, AdQueryInfo queryInfo, com.unity3d.scar.adapter.common.c_2 scarAdMetadata, int adType) {
        super(context, requestInfo, queryInfo, scarAdMetadata, 0);
        this.adType = adType;
    }

    @Override
    public void sendRequest(AdRequest request) {
        switch (this.adType) {
            case 0:
                // Despite its name, bid holds the ad unit id; the bid string already sits inside
                // request.
                String bid = this.requestInfo.adUnitId;
                InterstitialLoadCallback adLoadCallback = ((InterstitialAdHolder) this.holder).loadCallback;
                InterstitialAd.load(this.context, bid, request, adLoadCallback);
                break;
            default:
                bid = this.requestInfo.adUnitId;
                RewardedLoadCallback rewardedAdLoadCallback = ((RewardedAdHolder) this.holder).loadCallback;
                RewardedAd.load(this.context, bid, request, rewardedAdLoadCallback);
        }

    }

    @Override
    public final void show(Activity activity) {
        Object ad;
        com.unity3d.scar.adapter.common.c_2 scarAdMetadata;
        com.unity3d.scar.adapter.common.a_2 scarError;
        switch (this.adType) {
            case 0:
                ad = this.ad;
                // Calling show before a load succeeds finds ad null, so an error built from
                // requestInfo goes to scarConfig.handleError instead.
                if (ad != null) {
                    ((InterstitialAd) ad).show(activity);
                } else {
                    scarAdMetadata = this.scarConfig;
                    scarError = com.unity3d.scar.adapter.common.a_2.a(this.requestInfo);
                    scarAdMetadata.handleError(scarError);
                }
                break;
            default:
                // Rewarded shows also pass the holder's adEventListener to RewardedAd.show.
                ad = this.ad;
                if (ad != null) {
                    ((RewardedAd) ad).show(activity, ((RewardedAdHolder) this.holder).adEventListener);
                } else {
                    scarAdMetadata = this.scarConfig;
                    scarError = com.unity3d.scar.adapter.common.a_2.a(this.requestInfo);
                    scarAdMetadata.handleError(scarError);
                }
        }

    }
}
