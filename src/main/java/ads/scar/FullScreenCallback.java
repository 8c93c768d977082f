/*
 * Relays the full-screen show events of a loaded interstitial or rewarded ad to the handler of its
 * owner. kind fixes the owner's class: 0 InterstitialAdHolder, 1 RewardedAdHolder, 2
 * InterstitialAdHolderWrapper, any other value RewardedAdHolderWrapper. Each callback runs the
 * base method first and then the matching handler method, so one class serves all four owners. The
 * load callbacks attach an instance with setFullScreenContentCallback once the ad has loaded.
 */
package ads.scar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import scarcompat.InterstitialAdHolderWrapper;
import scarcompat.RewardedAdHolderWrapper;

public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Must agree with the owner's real class; a mismatch throws ClassCastException at the first
     * event, not at construction.
     */
    public final int kind;
    public final Object owner;

    /**
     * Holders build this in a field initializer, passing themselves before their handler field is
     * assigned; that works because owner is only read when an event arrives.
     */
    public FullScreenCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Dismissal reaches the handler as onAdClosed.
     */
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                super.onAdDismissedFullScreenContent();
                ((InterstitialAdHolder) this.owner).handler.onAdClosed();
                break;
            case 1:
                super.onAdDismissedFullScreenContent();
                ((RewardedAdHolder) this.owner).handler.onAdClosed();
                break;
            case 2:
                super.onAdDismissedFullScreenContent();
                ((InterstitialAdHolderWrapper) this.owner).handler.onAdClosed();
                break;
            default:
                super.onAdDismissedFullScreenContent();
                ((RewardedAdHolderWrapper) this.owner).handler.onAdClosed();

        }

    }

    /**
     * Showing reaches the handler as onAdOpened, while onAdImpression below is reported
     * separately.
     */
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                super.onAdShowedFullScreenContent();
                ((InterstitialAdHolder) this.owner).handler.onAdOpened();
                break;
            case 1:
                super.onAdShowedFullScreenContent();
                ((RewardedAdHolder) this.owner).handler.onAdOpened();
                break;
            case 2:
                super.onAdShowedFullScreenContent();
                ((InterstitialAdHolderWrapper) this.owner).handler.onAdOpened();
                break;
            default:
                super.onAdShowedFullScreenContent();
                ((RewardedAdHolderWrapper) this.owner).handler.onAdOpened();

        }

    }

    /**
     * The handler gets the numeric code plus the toString text, which describes the whole error
     * rather than only its message; banner failures in ScarAdListener pass getMessage instead.
     */
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                ((InterstitialAdHolder) this.owner).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardedAdHolder) this.owner).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            case 2:
                super.onAdFailedToShowFullScreenContent(adError);
                ((InterstitialAdHolderWrapper) this.owner).handler.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardedAdHolderWrapper) this.owner).handler.onAdFailedToShow(adError.getCode(), adError.toString());

        }

    }

    /**
     * Impressions pass through under the same method name on the handler.
     */
    public final void onAdImpression() {
        switch (this.kind) {
            case 0:
                super.onAdImpression();
                ((InterstitialAdHolder) this.owner).handler.onAdImpression();
                break;
            case 1:
                super.onAdImpression();
                ((RewardedAdHolder) this.owner).handler.onAdImpression();
                break;
            case 2:
                super.onAdImpression();
                ((InterstitialAdHolderWrapper) this.owner).handler.onAdImpression();
                break;
            default:
                super.onAdImpression();
                ((RewardedAdHolderWrapper) this.owner).handler.onAdImpression();

        }

    }

    /**
     * Clicks are forwarded without any counting here, unlike the type 1 path in ScarAdListener.
     */
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                super.onAdClicked();
                ((InterstitialAdHolder) this.owner).handler.onAdClicked();
                break;
            case 1:
                super.onAdClicked();
                ((RewardedAdHolder) this.owner).handler.onAdClicked();
                break;
            case 2:
                super.onAdClicked();
                ((InterstitialAdHolderWrapper) this.owner).handler.onAdClicked();
                break;
            default:
                super.onAdClicked();
                ((RewardedAdHolderWrapper) this.owner).handler.onAdClicked();

        }

    }
}
