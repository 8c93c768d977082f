/*
 * Handles interstitial load results, with the owner chosen by kind: 0 an InterstitialAdHolder, 1 a
 * j owner, any other value an InterstitialAdHolderWrapper. For both holder types a success informs
 * the handler, attaches the show callback, stores the ad on the loader and then tells any pending
 * AdLoadListener; a failure passes the code and toString text to the handler.
 */
package ads.scar;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import scaradapter.AdLoadListener;
import scarcompat.InterstitialAdHolderWrapper;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;
    public final Object owner;

    public InterstitialLoadCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAdHolder holder;
        switch (this.kind) {
            case 0:
                super.onAdLoaded(ad);
                holder = (InterstitialAdHolder) this.owner;
                holder.handler.onAdLoaded();
                // Attaching before storing means any later show already reports its events to the
                // holder's handler.
                ad.setFullScreenContentCallback(holder.showCallback);
                // Storing the ad is what lets FullScreenAdLoader.show display it instead of
                // reporting an error.
                holder.loader.ad = ad;
                // This is null when load was given no listener and none was set before; the
                // handler has still been told.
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
                InterstitialAdHolderWrapper wrapper = (InterstitialAdHolderWrapper) this.owner;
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
                ((InterstitialAdHolder) this.owner).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            case 1:
                ((com.google.android.ads.mediationtestsuite.utils.j) this.owner).d.onAdFailedToLoad(loadAdError);
                break;
            default:
                super.onAdFailedToLoad(loadAdError);
                ((InterstitialAdHolderWrapper) this.owner).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }

    }
}
