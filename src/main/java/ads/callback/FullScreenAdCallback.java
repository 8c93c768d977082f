/*
 * Routes AdMob full-screen events either to a PriorityAdLoader paired with an AdManager2 or to a
 * mediation interstitial listener, chosen by kind. Kinds 0 to 3 cover rewarded, app-open,
 * interstitial and rewarded-interstitial ads, and each one clears only its own field on the shared
 * AdManager2 on dismiss or show failure. Any other kind forwards close and open to the
 * MediationInterstitialListener and otherwise falls back to the base class.
 */
package ads.callback;

import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int kind;
    /**
     * The two fields swap roles depending on the constructor. For kinds 0 to 3, holder is the
     * AdManager2 and callback is the PriorityAdLoader. For kind 4, holder is the
     * MediationInterstitialListener and callback is the AbstractAdViewAdapter. Every cast below
     * therefore depends on kind.
     */
    public final Object holder, callback;

    /**
     * Kind is fixed at 4, so every event takes the default branches.
     */
    public FullScreenAdCallback(AbstractAdViewAdapter con, MediationInterstitialListener callback) {
        this.kind = 4;
        this.callback = con;
        this.holder = callback;
    }

    /**
     * Callers must pass 0 to 3 here. Any other value reaches the default branches, which cast
     * holder to MediationInterstitialListener, a type an AdManager2 is not.
     */
    public FullScreenAdCallback(AdManager2 con, PriorityAdLoader callback, int i) {
        this.kind = i;
        this.callback = callback;
        this.holder = con;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Kinds 0 and 1 call onClosed before clearing their field, while kinds 2 and 3 clear it
        // first. So a loader reading the manager inside onClosed still finds the ad only for
        // rewarded and app-open.
        switch (kind) {
            case 0:
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d("mixad", "admob Ad dismissed fullscreen content.");
                ((PriorityAdLoader) callback).onClosed();
                ((AdManager2) holder).rewardedAd = null;
                break;
            case 1:
                Log.d("mixad", "admob Ad dismissed fullscreen content.");
                ((PriorityAdLoader) callback).onClosed();
                ((AdManager2) holder).appOpenAd = null;
                break;
            case 2:
                Log.d("mixad", "admob Ad dismissed fullscreen content.");
                ((AdManager2) holder).interstitialAd = null;
                ((PriorityAdLoader) callback).onClosed();
                break;
            case 3:
                // Called when ad is dismissed.
                Log.d("mixad", "admob rewardedInterstitialAd dismissed fullscreen content.");
                ((AdManager2) holder).rewardedInterstitialAd = null;
                ((PriorityAdLoader) callback).onClosed();
                break;
            default:
                ((MediationInterstitialListener) holder).onAdClosed((AbstractAdViewAdapter) callback);
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Kinds 0 and 1 only clear their field and never call onPlayFailed. Kinds 2 and 3 also
        // pass the AdError to the loader. Kind 0 logs no error message.
        switch (kind) {
            case 0:
                // Called when ad fails to show.
                Log.e("mixad", "admob Ad failed to show fullscreen content.");
                ((AdManager2) holder).rewardedAd = null;
                break;
            case 1:
                Log.e("mixad", "admob Ad failed to show fullscreen content." + adError.getMessage());
                ((AdManager2) holder).appOpenAd = null;
                break;
            case 2:
                Log.e("mixad", "admob Ad failed to show fullscreen content." + adError.getMessage());
                ((AdManager2) holder).interstitialAd = null;
                ((PriorityAdLoader) callback).onPlayFailed(adError);
                break;
            case 3:
                // Called when ad fails to show.
                Log.e("mixad", "admob rewardedInterstitialAd failed to show fullscreen content." + adError.getMessage());
                ((AdManager2) holder).rewardedInterstitialAd = null;
                ((PriorityAdLoader) callback).onPlayFailed(adError);
                break;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                break;
        }
    }

    @Override
    public void onAdImpression() {
        // Each AdMob kind reports its impression as onShown. The mediation kind only calls the
        // base class, so its listener gets no impression here.
        switch (kind) {
            case 0:
                // Called after impression
                Log.d("mixad", "admob Ad recorded an impression.");
                ((PriorityAdLoader) callback).onShown();
                break;
            case 1:
                Log.d("mixad", "admob Ad recorded an impression.");
                ((PriorityAdLoader) callback).onShown();
                break;
            case 2:
                // Called after impression
                Log.d("mixad", "admob Ad recorded an impression.");
                ((PriorityAdLoader) callback).onShown();
                break;
            case 3:
                // Called after impression
                Log.d("mixad", "admob rewardedInterstitialAd recorded an impression.");
                ((PriorityAdLoader) callback).onShown();
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // For kinds 0 to 3 a shown ad is only logged, and the loader learns of it through
        // onAdImpression instead. The mediation kind reports it as onAdOpened.
        switch (this.kind) {
            case 0:
                // Code to be invoked when the ad showed full screen content.
                Log.d("mixad", "admob Ad showed fullscreen content.");
                break;
            case 1:
                Log.d("mixad", "admob Ad showed fullscreen content.");
                break;
            case 2:
                Log.d("mixad", "admob Ad showed fullscreen content.");
                break;
            case 3:
                // Code to be invoked when the ad showed full screen content.
                Log.d("mixad", "admob rewardedInterstitialAd showed fullscreen content.");
                break;
            default:
                ((MediationInterstitialListener) this.holder).onAdOpened((AbstractAdViewAdapter) this.callback);
                break;
        }
    }

    @Override
    public void onAdClicked() {
        // Clicks reach onClick only for kinds 0 to 3. The mediation kind defers to the base class.
        switch (kind) {
            case 0:
                // Called when a click is recorded for an ad.
                Log.d("mixad", "admob Ad was clicked.");
                ((PriorityAdLoader) callback).onClick();
                break;
            case 1:
                Log.d("mixad", "admob Ad was clicked.");
                ((PriorityAdLoader) callback).onClick();
                break;
            case 2:
                Log.d("mixad", "admob Ad was clicked.");
                ((PriorityAdLoader) callback).onClick();
                break;
            case 3:
                // Called when a click is recorded for an ad.
                Log.d("mixad", "admob rewardedInterstitialAd was clicked.");
                ((PriorityAdLoader) callback).onClick();
                break;
            default:
                super.onAdClicked();
                break;
        }
    }
}
