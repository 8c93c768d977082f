/*
 * Handles rewarded load results, with the owner chosen by kind: 0 a RewardedAdHolder, 1 a j owner,
 * any other value a RewardedAdHolderWrapper. For both holder types a success informs the handler,
 * attaches the owner's show callback, stores the ad for show and then tells any pending
 * AdLoadListener; a failure passes the code and toString text to the handler.
 */
package ads.scar;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import scaradapter.AdLoadListener;
import scarcompat.RewardedAdHolderWrapper;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final int kind;
    public final Object owner;

    public RewardedLoadCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onAdLoaded(RewardedAd ad) {
        RewardedAdHolder holder;
        switch (this.kind) {
            case 0:
                super.onAdLoaded(ad);
                holder = (RewardedAdHolder) this.owner;
                holder.handler.onAdLoaded();
                // This must happen before show; RewardedAdHolder's show callback uses kind 1, so
                // its dismissals reach this holder's handler.
                ad.setFullScreenContentCallback(holder.showCallback);
                // FullScreenAdLoader.show reads this field and casts it to RewardedAd.
                holder.loader.ad = ad;
                AdLoadListener listener = holder.listener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                break;
            case 1:
                // This owner skips the base method and gets no show callback.
                com.google.android.ads.mediationtestsuite.utils.j scarItemAdLoader = (com.google.android.ads.mediationtestsuite.utils.j) this.owner;
                scarItemAdLoader.g = ad;
                scarItemAdLoader.d.onAdLoaded();
                break;

            default:
                super.onAdLoaded(ad);
                RewardedAdHolderWrapper wrapper = (RewardedAdHolderWrapper) this.owner;
                wrapper.handler.onAdLoaded();
                ad.setFullScreenContentCallback(wrapper.showCallback);
                wrapper.loader.ad = ad;
                AdLoadListener wrapperListener = wrapper.listener;
                if (wrapperListener != null) {
                    wrapperListener.onAdLoaded();
                }
        }

    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                ((RewardedAdHolder) this.owner).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            case 1:
                ((com.google.android.ads.mediationtestsuite.utils.j) this.owner).d.onAdFailedToLoad(loadAdError);
                break;
            default:
                super.onAdFailedToLoad(loadAdError);
                ((RewardedAdHolderWrapper) this.owner).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }

    }
}
