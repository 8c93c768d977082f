/*
 * Relays ad-view listener events to an owner picked by type: 0 a BannerAdHolder, 1 a
 * PriorityAdLoader, 2 an a_2 owner, 3 a BannerAdHolderWrapper. Banner owners forward each event to
 * their handler, and on a load failure first take the AdView out of the BannerView. Type 1 logs,
 * forwards shown, click, close and failure to the loader and counts clicks in shared preferences;
 * type 2 turns load results into a TestResult. Unmatched types only run the base method, except in
 * onAdFailedToLoad, whose default treats the owner as a BannerAdHolderWrapper.
 */
package ads.scar;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.ads.mediationtestsuite.dataobjects.TestResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import music.tzh.zzyy.weezer.MainApplication;

import ads.callback.PriorityAdLoader;
import scarcompat.BannerAdHolderWrapper;
import scarcompat.BannerLoaderWrapper;
import prefs.MapFormatter;

public final class ScarAdListener extends AdListener {
    // Selects which kind of owner the callbacks are forwarded to.
    public final int type;
    /**
     * Cast per event to the class the type names; a wrong pairing throws ClassCastException only
     * when that event fires.
     */
    public final Object object;

    public ScarAdListener(Object object, int type) {
        this.type = type;
        this.object = object;
    }

    public void onAdImpression() {
        switch (this.type) {
            case 0:
                super.onAdImpression();
                ((BannerAdHolder) this.object).handler.onAdImpression();
                break;
            case 1:
                super.onAdImpression();
                // An impression counts as shown for the type 1 loader.
                Log.i("mixad", "admob NativeAd onAdImpression");
                ((PriorityAdLoader) this.object).onShown();
                break;

            case 3:
                super.onAdImpression();
                ((BannerAdHolderWrapper) this.object).handler.onAdImpression();
                break;
            default:
                super.onAdImpression();

        }

    }


    public void onAdClicked() {
        switch (this.type) {
            case 0:
                super.onAdClicked();
                ((BannerAdHolder) this.object).handler.onAdClicked();
                break;
            case 1:
                super.onAdClicked();
                Log.i("mixad", "admob NativeAdonAdClicked");
                ((PriorityAdLoader) this.object).onClick();
                // Reads the stored click count with 0 as default and writes it back plus one, so 4
                // becomes 5; commit writes synchronously, so the log below reads the new value.
                int ad_click_count = MapFormatter.getInt(MainApplication.instance, "sp_ad_click_count", 0);
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext());
                defaultSharedPreferences.edit().putInt("sp_ad_click_count", ad_click_count + 1).commit();
                Log.i("mixad", "admob ad show count " + PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).getInt("sp_ad_click_count", 0));
                break;
            case 3:
                super.onAdClicked();
                ((BannerAdHolderWrapper) this.object).handler.onAdClicked();
                break;
            default:
                super.onAdClicked();

        }

    }


    public void onAdClosed() {
        switch (this.type) {
            case 0:
                super.onAdClosed();
                ((BannerAdHolder) this.object).handler.onAdClosed();
                break;
            // Type 1 maps a close to onClosed on the loader.
            case 1:
                super.onAdClosed();
                Log.i("mixad", "admob NativeAd onAdClosed");
                ((PriorityAdLoader) this.object).onClosed();

                break;
            case 3:
                super.onAdClosed();
                ((BannerAdHolderWrapper) this.object).handler.onAdClosed();
                break;
            default:
                super.onAdClosed();

        }

    }


    /**
     * No case handles type 1 here, so a PriorityAdLoader owner gets no load notice from this
     * listener.
     */
    public void onAdLoaded() {
        switch (this.type) {
            case 0:
                super.onAdLoaded();
                ((BannerAdHolder) this.object).handler.onAdLoaded();
                break;
            case 2:
                com.google.android.ads.mediationtestsuite.utils.a_2 scarAdLoader = (com.google.android.ads.mediationtestsuite.utils.a_2) this.object;
                // When the owner's e flag is set, the result is neither recorded nor reported.
                if (!scarAdLoader.e) {
                    String placementId = scarAdLoader.a();
                    // A loaded ad still counts as a failure with code 3 unless a() gives a
                    // non-null id equal to the one reached through the owner's a field; only then
                    // is SUCCESS recorded and the owner itself passed to b.
                    if (placementId == null || !TextUtils.equals(placementId, scarAdLoader.a.i().g())) {
                        LoadAdError loadAdError = new LoadAdError(3, com.google.android.ads.mediationtestsuite.utils.i.a().getString(2132017910), "undefined", null, null);
                        scarAdLoader.a.W(TestResult.getFailureResult(3));
                        scarAdLoader.b.a(loadAdError);
                    } else {
                        scarAdLoader.a.W(TestResult.SUCCESS);
                        scarAdLoader.b.b(scarAdLoader);
                    }
                }
                break;
            case 3:
                super.onAdLoaded();
                ((BannerAdHolderWrapper) this.object).handler.onAdLoaded();
                break;
            default:
                super.onAdLoaded();

        }

    }


    public void onAdOpened() {
        switch (this.type) {
            case 0:
                super.onAdOpened();
                ((BannerAdHolder) this.object).handler.onAdOpened();
                break;
            // Type 1 only logs an open; the loader gets no call.
            case 1:
                super.onAdOpened();
                Log.i("mixad", "admob NativeAd onAdOpened");
                break;
            case 3:
                super.onAdOpened();
                ((BannerAdHolderWrapper) this.object).handler.onAdOpened();
                break;
            default:
                super.onAdOpened();

        }

    }


    /**
     * Unlike the other events, the default here casts the owner to BannerAdHolderWrapper, so any
     * type other than 0, 1 or 2 must own one.
     */
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.type) {
            case 0: {
                super.onAdFailedToLoad(error);
                BannerAdHolder scarBannerAdHolder = (BannerAdHolder) this.object;
                BannerAdLoader scarBannerAdLoader = scarBannerAdHolder.loader;
                // BannerAdLoader.sendRequest added this AdView to the BannerView, so it is taken
                // out again on failure; the null checks skip loaders whose views were never set.
                if (scarBannerAdLoader.bannerView != null && scarBannerAdLoader.adView != null) {
                    scarBannerAdLoader.bannerView.removeView(scarBannerAdLoader.adView);
                }

                // Banner failures pass getMessage, not the full toString text used by the
                // full-screen callbacks.
                scarBannerAdHolder.handler.onAdFailedToLoad(error.getCode(), error.getMessage());
                break;
            }
            case 1:
                super.onAdFailedToLoad(error);
                // Only the numeric code reaches the loader.
                Log.e("mixad", "admob NativeAd onAdFailedToLoad error: " + error.getCode());
                ((PriorityAdLoader) this.object).onFailed(error.getCode());

                break;
            case 2:
                com.google.android.ads.mediationtestsuite.utils.a_2 scarAdLoader = (com.google.android.ads.mediationtestsuite.utils.a_2) this.object;
                if (!scarAdLoader.e) {
                    // Here the result uses the error's own code, unlike the fixed 3 of the id
                    // mismatch in onAdLoaded.
                    scarAdLoader.a.W(TestResult.getFailureResult(error.getCode()));
                    scarAdLoader.b.a(error);
                }
                break;
            default: {
                super.onAdFailedToLoad(error);
                BannerAdHolderWrapper scarBannerAdHolder = (BannerAdHolderWrapper) this.object;
                BannerLoaderWrapper scarBannerAdLoader = scarBannerAdHolder.loader;
                // Same cleanup as type 0, through the wrapper's loader.
                if (scarBannerAdLoader.bannerView != null && scarBannerAdLoader.adView != null) {
                    scarBannerAdLoader.bannerView.removeView(scarBannerAdLoader.adView);
                }

                scarBannerAdHolder.handler.onAdFailedToLoad(error.getCode(), error.getMessage());
            }

        }

    }
}
