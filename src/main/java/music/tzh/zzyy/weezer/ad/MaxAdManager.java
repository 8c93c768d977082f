/*
 * Wraps the AppLovin MAX SDK for six ad formats: banner or MREC, interstitial, rewarded
 * interstitial, native, app-open and rewarded. Each SDK callback is turned into the matching call
 * on the caller's AdListener. Each load method builds a new SDK object, stores it in the field for
 * its format, attaches listeners and starts loading. The show methods then act on whatever object
 * that field last held, so a load has to come first and a newer load replaces the earlier ad.
 * Revenue goes out through OnAdPaid as the SDK's dollar value scaled by D_UNIT and tagged with a
 * format label, and native loads also keep the rendered view for later retrieval.
 */
package music.tzh.zzyy.weezer.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.ads.MaxRewardedInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.ScreenUtil;

public class MaxAdManager {
    /**
     * Scale applied to the SDK revenue before OnAdPaid. A revenue of 0.0025 USD is passed on as
     * 0.0025 * 1000000 = 2500.0, which is millionths of a dollar.
     */
    public static double D_UNIT = 1000000;

    /**
     * Holds one slot per format, and each load method overwrites its slot. The show methods read
     * the interstitial, rewarded interstitial, app-open and rewarded slots, so only the latest
     * loaded ad of those formats can be shown.
     */
    private MaxAdView maxAdView;
    private MaxInterstitialAd interstitialAd;
    private MaxAppOpenAd maxAppOpenAd;
    private MaxRewardedInterstitialAd maxRewardedInterstitialAd;
    private MaxRewardedAd rewardedAd;

    /**
     * Returns the view handed over by the latest successful native load, or null before any native
     * ad has loaded.
     */
    public MaxNativeAdView getmMaxNativeAdView() {
        return mMaxNativeAdView;
    }

    private MaxNativeAdView mMaxNativeAdView;

    private MaxNativeAdLoader nativeAdLoader;


    /**
     * Builds a banner view of w by h pixels, wires its callbacks to adListener and starts loading.
     * The caller gets the view only through OnAdLoaded.
     */
    public void loadBannerAd(Context context, String ad_id, AdListener adListener, int w, int h) {
        // Heights above 50 dp select the MREC format; otherwise the standard banner format is
        // used. For example, a 250 dp slot gets an MREC, while a slot of exactly 50 dp gets a
        // banner because the test is strictly greater.
        if (h > ScreenUtil.dp2px(50)) {
            maxAdView = new MaxAdView(ad_id, MaxAdFormat.MREC, context);
        } else {
            maxAdView = new MaxAdView(ad_id, context);
        }
        // FrameLayout params are used, with w and h taken as pixels, in the same unit as the dp2px
        // comparison above.
        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(w, h));
        // Banner revenue is reported from this revenue callback, which also sends an impression. A
        // displayed banner can therefore raise OnAdImpression both here and from onAdDisplayed.
        maxAdView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                LogUtil.i("mixad", "max BannerAd onAdRevenuePaid");
                LogUtil.i("mixad", "max BannerAd onAdDisplayed ad.getRevenue()= " + ad.getRevenue());
                adListener.OnAdImpression();
                // The zero argument and the "banner" label are fixed for every banner; the other
                // formats put their own label in the same position.
                adListener.OnAdPaid("max", ad.getNetworkName(), ad.getRevenue() * D_UNIT, "USD", 0, "banner", "12.4.3");
            }
        });

        maxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(@NonNull MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(@NonNull MaxAd ad) {

            }

            @Override
            public void onAdLoaded(@NonNull MaxAd maxAd) {
                LogUtil.i("mixad", "max BannerAd onAdLoaded ");
                // Hands the MaxAdView itself, not the MaxAd, to the listener, so the caller
                // receives the view to place.
                adListener.OnAdLoaded(maxAdView);
            }

            @Override
            public void onAdDisplayed(@NonNull MaxAd ad) {
                LogUtil.i("mixad", "max BannerAd OnAdImpression ");
                adListener.OnAdImpression();
            }

            @Override
            public void onAdHidden(@NonNull MaxAd maxAd) {
                LogUtil.i("mixad", "max BannerAd onAdHidden");
                adListener.OnAdClose();
            }

            @Override
            public void onAdClicked(@NonNull MaxAd maxAd) {
                LogUtil.i("mixad", "max BannerAd onAdClicked ");
                adListener.OnAdClicked();
            }

            @Override
            public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                LogUtil.i("mixad", "max BannerAd onAdLoadFailed errorCode = " + error.getCode() + " message = " + error.getMessage());
                // Only the numeric error code reaches the listener; the message is only logged.
                adListener.OnAdLoadError(error.getCode());
            }

            @Override
            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                // Banner display failures are logged but not forwarded, unlike the interstitial,
                // rewarded interstitial and rewarded formats, which call OnAdShowFail.
                LogUtil.i("mixad", "max BannerAd onAdDisplayFailed ");
            }

        });

        // Loading starts only after both listeners are attached, so the load result is delivered
        // to them.
        maxAdView.loadAd();
    }


    /**
     * Creates a new interstitial bound to the activity, replacing any earlier one, and starts
     * loading it. showInterstitialAd displays it later once the SDK reports it ready.
     */
    public void loadInterstitialAd(Activity activity, String ad_id, AdListener adListener) {
        interstitialAd = new MaxInterstitialAd(ad_id, activity);

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                LogUtil.i("mixad", "max onAdLoaded ");
                adListener.OnAdLoaded(interstitialAd);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                LogUtil.i("mixad", "max onAdDisplayed ad.getRevenue()= " + ad.getRevenue());
                adListener.OnAdImpression();
                // For this format, revenue is read from the displayed ad when it appears rather
                // than from a separate revenue listener, and the impression is reported in the
                // same step.
                adListener.OnAdPaid("max", ad.getNetworkName(), ad.getRevenue() * D_UNIT, "USD", 0, "Interstitial", "11.11.1");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                LogUtil.i("mixad", "max onAdHidden");
                adListener.OnAdClose();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                LogUtil.i("mixad", "max onAdClicked");
                adListener.OnAdClicked();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                LogUtil.i("mixad", "max onAdLoadFailed errorCode = " + error.getCode() + " message = " + error.getMessage());
                adListener.OnAdLoadError(error.getCode());
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                LogUtil.i("mixad", "max onAdDisplayFailed");
                // The SDK's MaxError is passed through as the argument of OnAdShowFail.
                adListener.OnAdShowFail(maxError);
            }
        });

        interstitialAd.loadAd();
    }


    /**
     * Follows the same flow as loadInterstitialAd for the rewarded-interstitial format and adds
     * the reward callbacks. An earned reward is signalled through OnRewardedCompleted.
     */
    public void loadInterstitialRewardAd(Activity activity, String ad_id, AdListener adListener) {
        maxRewardedInterstitialAd = new MaxRewardedInterstitialAd(ad_id, activity);
        maxRewardedInterstitialAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                LogUtil.i("mixad", "max onAdLoaded ");
                adListener.OnAdLoaded(maxRewardedInterstitialAd);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                LogUtil.i("mixad", "max onAdDisplayed ad.getRevenue()= " + ad.getRevenue());
                adListener.OnAdImpression();
                adListener.OnAdPaid("max", ad.getNetworkName(), ad.getRevenue() * D_UNIT, "USD", 0, "InterRewarded", "11.11.1");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                LogUtil.i("mixad", "max onAdHidden");
                adListener.OnAdClose();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                LogUtil.i("mixad", "max onAdClicked");
                adListener.OnAdClicked();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                LogUtil.i("mixad", "max onAdLoadFailed errorCode = " + error.getCode() + " message = " + error.getMessage());
                adListener.OnAdLoadError(error.getCode());
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                LogUtil.i("mixad", "max onAdDisplayFailed");
                adListener.OnAdShowFail(maxError);
            }


            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                LogUtil.i("mixad", "max onUserRewarded ");
                // The reward's label and amount are not forwarded; the listener only learns that a
                // reward was earned.
                adListener.OnRewardedCompleted();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                // Video start and completion are only logged; finishing the video does not by
                // itself trigger OnRewardedCompleted.
                LogUtil.i("mixad", "max onRewardedVideoStarted ");
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                LogUtil.i("mixad", "max onRewardedVideoCompleted ");
            }
        });

        maxRewardedInterstitialAd.loadAd();
    }


    /**
     * Loads a native ad into the supplied MaxNativeAdView. On success the resulting view is kept
     * in mMaxNativeAdView, and the SDK's native ad object is handed to OnAdLoaded.
     */
    public void loadNativeAd(Context context, MaxNativeAdView maxNativeAdView, String ad_id, AdListener adListener) {


        nativeAdLoader = new MaxNativeAdLoader(ad_id, context);
        // Native revenue is reported from this revenue callback, which also counts as the
        // impression because the native listener below has no display callback.
        nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(final MaxAd ad) {
                LogUtil.i("mixad", "max onAdRevenuePaid");
                LogUtil.i("mixad", "max onAdDisplayed ad.getRevenue()= " + ad.getRevenue());
                adListener.OnAdImpression();
                adListener.OnAdPaid("max", ad.getNetworkName(), ad.getRevenue() * D_UNIT, "USD", 0, "Native", "11.11.1");

            }
        });

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, MaxAd ad) {
                super.onNativeAdLoaded(nativeAdView, ad);
                LogUtil.i("mixad", "max onNativeAdLoaded");
                // nativeAdView may be null, in which case getmMaxNativeAdView returns null even
                // after a load.
                mMaxNativeAdView = nativeAdView;
                // The listener receives ad.getNativeAd() rather than the view; callers that need
                // the view read it through getmMaxNativeAdView.
                adListener.OnAdLoaded(ad.getNativeAd());
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                super.onNativeAdClicked(ad);
                LogUtil.i("mixad", "max onNativeAdClicked");
                adListener.OnAdClicked();
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);
                LogUtil.i("mixad", "max onNativeAdLoadFailed errorCode = " + error.getCode() + " message = " + error.getMessage());
                // Native load failures forward only the error code, the same as the other formats.
                adListener.OnAdLoadError(error.getCode());
            }
        });

        nativeAdLoader.loadAd(maxNativeAdView);
    }


    /**
     * Creates an app-open ad from a plain Context instead of an Activity and starts loading it.
     * showOpenAd displays it later.
     */
    public void loadOpenAd(Context context, String ad_id, AdListener adListener) {
        maxAppOpenAd = new MaxAppOpenAd(ad_id, context);

        maxAppOpenAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                LogUtil.i("mixad", "max openAd onAdLoaded");
                adListener.OnAdLoaded(maxAppOpenAd);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                LogUtil.i("mixad", "max openAd onAdDisplayed");
                LogUtil.i("mixad", "max openAd onAdDisplayed ad.getRevenue()= " + ad.getRevenue());
                adListener.OnAdImpression();
                adListener.OnAdPaid("max", ad.getNetworkName(), ad.getRevenue() * D_UNIT, "USD", 0, "Oppenad", "11.11.1");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                LogUtil.i("mixad", "max openAd onAdHidden");
                adListener.OnAdClose();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                LogUtil.i("mixad", "max openAd onAdClicked");

                adListener.OnAdClicked();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                LogUtil.i("mixad", "max openAd onAdLoadFailed errorCode = " + error.getCode() + " message = " + error.getMessage());
                adListener.OnAdLoadError(error.getCode());
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                // App-open display failures are only logged, so the caller never gets OnAdShowFail
                // from this format.
                LogUtil.i("mixad", "max openAd onAdDisplayFailed");
            }
        });

        maxAppOpenAd.loadAd();
    }

    public void loadRewardAd(Activity activity, String ad_id, AdListener adListener) {
        // Unlike the other formats, the rewarded ad comes from MaxRewardedAd.getInstance, which
        // the SDK keys by ad unit id. Calling this again with the same id sets a new listener on
        // that shared object.
        rewardedAd = MaxRewardedAd.getInstance(ad_id, activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                LogUtil.i("mixad", "max onAdLoaded");
                adListener.OnAdLoaded(rewardedAd);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

                LogUtil.i("mixad", "max onAdDisplayed");
                LogUtil.i("mixad", "max onAdDisplayed ad.getRevenue()= " + ad.getRevenue());
                adListener.OnAdImpression();
                adListener.OnAdPaid("max", ad.getNetworkName(), ad.getRevenue() * D_UNIT, "USD", 0, "Rewarded", "11.11.1");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                LogUtil.i("mixad", "max onAdHidden");
                adListener.OnAdClose();
            }

            @Override
            public void onAdClicked(final MaxAd maxAd) {
                LogUtil.i("mixad", "max onAdClicked");
                adListener.OnAdClicked();
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                LogUtil.i("mixad", "max onAdLoadFailed errorCode = " + error.getCode() + " message = " + error.getMessage());
                adListener.OnAdLoadError(error.getCode());
            }

            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
                LogUtil.i("mixad", "max onAdDisplayFailed");
                // On a display failure the rewarded object is destroyed before the listener is
                // told. The field still refers to the destroyed object until loadRewardAd runs
                // again.
                if (rewardedAd != null)
                    rewardedAd.destroy();
                adListener.OnAdShowFail(error);
            }
            @Override
            public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
                LogUtil.i("mixad", "max onUserRewarded");
                // Only this callback signals a completed reward; video completion alone is only
                // logged.
                adListener.OnRewardedCompleted();
            }

            @Override
            public void onRewardedVideoStarted(final MaxAd maxAd) {
                LogUtil.i("mixad", "max onRewardedVideoStarted");
            }

            @Override
            public void onRewardedVideoCompleted(final MaxAd maxAd) {
                LogUtil.i("mixad", "max onRewardedVideoCompleted");
            }
        });
        rewardedAd.loadAd();
    }

    /**
     * Shows the interstitial only if one was loaded and the SDK reports it ready. Otherwise
     * OnAdShowFail is called at once with a bare Object instead of a MaxError, so listeners cannot
     * rely on that argument's type.
     */
    public void showInterstitialAd(AdListener adListener) {
        if(interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            adListener.OnAdShowFail(new Object());
        }
    }

    /**
     * Applies the same readiness check to the rewarded interstitial and gives the same bare-Object
     * failure when it fails.
     */
    public void showInterstitialRewardAd(AdListener adListener) {
        if(maxRewardedInterstitialAd != null && maxRewardedInterstitialAd.isReady()) {
            maxRewardedInterstitialAd.showAd();
        } else {
            adListener.OnAdShowFail(new Object());
        }
    }

    /**
     * Does nothing when no app-open ad is loaded or it is not ready, and no listener is told.
     */
    public void showOpenAd() {
        if (maxAppOpenAd != null && maxAppOpenAd.isReady()) {
            maxAppOpenAd.showAd();
        }
    }

    /**
     * Does nothing, like showOpenAd, when the rewarded ad is absent or not ready.
     */
    public void showRewardAd() {
        if(rewardedAd != null && rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
    }
}
