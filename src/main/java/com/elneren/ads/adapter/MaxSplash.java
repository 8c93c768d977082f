/*
 * Wraps an app-open ad from the AppLovin Max SDK in the TradPlus splash adapter, serving both a
 * plain load and a client-to-server bidding flow. loadCustomAd reads the placement and bidding
 * settings, may read a price floor, initializes the SDK through MaxInitManager, and then
 * requestSplash creates and loads the ad. One shared maxAdListener sends load results either to
 * the bidding token listener or to the load listener, and sends display events to the show
 * listener. In bidding, getC2SBidding runs first, and a later load reuses the ad that bidding
 * already loaded.
 */
package com.elneren.ads.adapter;

import util.GroupNode;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.v_2;

import com.anythink.basead.exoplayer.f.f_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.splash.TPSplashAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

public class MaxSplash extends TPSplashAdapter implements v_2 {
    private static final String TAG = "MaxSplash";

    private MaxAppOpenAd appOpenAd;
    private AppLovinSdk mAppLovinSdk;
    private String zoneId;
    /**
     * Floor price read from the "key_hp" server extra, only when biddingMode is 1, and passed to
     * the ad request as an extra parameter.
     */
    private double highPrice;
    /**
     * Defaults to 0 and is set from the "bidding_mode" local extra; only the value 1 turns on the
     * floor-price path, and a non-integer value makes parseInt throw.
     */
    private int biddingMode = 0;


    private OnC2STokenListener onC2STokenListener;
    /**
     * Set to true by getC2SBidding; no shown code resets it, so every later load on this instance
     * follows the bidding branches.
     */
    private boolean isC2SBidding;
    /**
     * Set once a bidding load succeeds, so that the next requestSplash hands over the loaded ad
     * instead of requesting another.
     */
    private boolean isBiddingLoaded;

    private void requestSplash(final Context context) {
        // Second step of bidding: the ad loaded while bidding is reported as loaded at once, and
        // no new request is made.
        if (isC2SBidding && isBiddingLoaded) {
            if (mLoadAdapterListener != null) {
                setNetworkObjectAd(appOpenAd);
                mLoadAdapterListener.loadAdapterLoaded(null);
            }
            return;
        }

        appOpenAd = new MaxAppOpenAd(zoneId, context);
        appOpenAd.setListener(maxAdListener);
        //Bid
        if (biddingMode == 1) {
            Log.i(TAG, "biddingMode is on"+ " , highPrice is " + highPrice);
            // The price is sent as text, so 1.5 becomes "1.5".
            appOpenAd.setExtraParameter("jC7Fp", highPrice+"");
        }
        appOpenAd.loadAd();
    }

    @Override
    public void getC2SBidding(final Context context, Map<String, Object> serverExtra, Map<String, String> localExtras, OnC2STokenListener l) {
        // Both fields must be set before loadCustomAd, whose guard needs isC2SBidding when no load
        // listener exists yet.
        this.onC2STokenListener = l;
        this.isC2SBidding = true;
        loadCustomAd(context, serverExtra, localExtras);
    }

    @Override
    public String getNetworkName() {
        return "Max";
    }

    @Override
    public void loadCustomAd(final Context context, Map<String, Object> serverExtras, Map<String, String> localExtras) {
        // With neither a load listener nor bidding, the call does nothing and reports nothing.
        if (mLoadAdapterListener != null || isC2SBidding) {
            // Null or empty local extras go to the misconfiguration branch below.
            if (localExtras != null && localExtras.size() > 0) {
                zoneId = localExtras.get("placementId");
                if (localExtras.containsKey("bidding_mode")) {
                    biddingMode = Integer.parseInt(localExtras.get("bidding_mode"));
                }

                if (biddingMode == 1) {
                    Log.i(TAG, "biddingMode is on");
                    // Once the bidding ad has loaded, the floor is not read again and the earlier
                    // highPrice is kept.
                    if (serverExtras != null && serverExtras.size() > 0 && !isBiddingLoaded) {
                        Object objectHp = serverExtras.get("key_hp");
                        // A missing price stops the load and is reported only through the bidding
                        // listener; if that listener is null, the return is silent.
                        if (objectHp == null) {
                            if (onC2STokenListener != null) {
                                onC2STokenListener.onC2SBiddingFailed("","Have not high price.");
                            }
                            return;
                        }
                        // The value must be a String holding a number, for example "0.8" gives
                        // 0.8; any other type or text throws.
                        highPrice = Double.parseDouble((String) objectHp);

                        // A parsed price of exactly zero is treated the same as a missing one.
                        if (highPrice == 0) {
                            if (onC2STokenListener != null) {
                                onC2STokenListener.onC2SBiddingFailed("", "Have not high price.");
                            }
                            return;
                        }
                        Log.i(TAG, "hp: " + highPrice);

                    }
                }
                // requestSplash runs only from the success callback, so an ad is never created
                // before the SDK is initialized.
                MaxInitManager.getInstance().initSDK(context, serverExtras, localExtras, new TPInitMediation.InitCallback() {
                    @Override
                    public void onSuccess() {
                        mAppLovinSdk = MaxInitManager.getInstance().getAppLovinSdk();
                        requestSplash(context);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        // The failure is routed by mode: bidding failures go to the token listener
                        // and ordinary loads get a TPError.
                        if (isC2SBidding) {
                            if (onC2STokenListener != null) {
                                onC2STokenListener.onC2SBiddingFailed(code, msg);
                            }
                        } else if (mLoadAdapterListener != null) {
                            TPError tpError = new TPError("Third-party network failed to initialize.");
                            tpError.setErrorCode(code);
                            tpError.setErrorMessage(msg);
                            mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                        }
                    }
                });

            } else {
                // In the non-bidding case the guard above has already ensured mLoadAdapterListener
                // is non-null.
                if (!isC2SBidding) {
                    mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Native Network or Custom Event adapter was configured incorrectly."));
                } else {
                    if (onC2STokenListener != null) {
                        onC2STokenListener.onC2SBiddingFailed("", "Native Network or Custom Event adapter was configured incorrectly.");
                    }
                }
            }
        }
    }

    @Override
    public boolean isReady() {
        // Needs an existing ad that the SDK reports ready and that has not passed the base class
        // timeout.
        return appOpenAd != null && appOpenAd.isReady() && !isAdsTimeOut();
    }

    @Override
    public void showAd() {
        Log.i(TAG, "showAd: ");
        if (mShowListener != null) {
            // The stored zoneId is passed as the placement for showAd.
            if (appOpenAd != null && zoneId != null) {
                appOpenAd.showAd(zoneId);
            } else {
                TPError tpError = new TPError("Unspecified error.");
                if (mShowListener != null) {
                    tpError.setErrorMessage("showFailed: appOpenAd == null or zoneId == null");
                    mShowListener.onAdVideoError(tpError);
                }
            }
        }
    }


    private final MaxAdListener maxAdListener = new MaxAdListener() {

        @Override
        public void onAdLoaded(MaxAd ad) {
            Log.i(TAG, "onAdLoaded: ");
            // While bidding, only the revenue is reported as the bid price; loadAdapterLoaded is
            // deferred to the next requestSplash.
            if (isC2SBidding) {
                if (onC2STokenListener != null) {
                    Log.i(TAG, "bid price: " + ad.getRevenue());
                    onC2STokenListener.onC2SBiddingResult(ad.getRevenue());
                }
                // The flag is set even when no token listener is present.
                isBiddingLoaded = true;
            } else {
                if (mLoadAdapterListener != null) {
                    setNetworkObjectAd(appOpenAd);
                    mLoadAdapterListener.loadAdapterLoaded(null);
                }
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            Log.i(TAG, "onAdDisplayed: ");
            if (mShowListener != null) {
                mShowListener.onAdShown();
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            Log.i(TAG, "onAdClicked: ");
            if (mShowListener != null) {
                mShowListener.onAdClicked();
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            Log.i(TAG, "onAdHidden: ");
            if (mShowListener != null) {
                mShowListener.onAdClosed();
            }
        }

        @Override
        public void onAdLoadFailed(String zoneId, MaxError error) {
            // These defaults, code 0 and an empty message, are reported when the SDK gives no
            // error object.
            int errorCode = 0;
            String errorMsg = "";
            if (error != null) {
                errorCode = error.getCode();
                errorMsg = error.getMessage();
                f_2.u(errorCode, "onAdLoadFailed: code:", " , mstg:", errorMsg, TAG);
            } else {
                Log.i(TAG, "onAdLoadFailed: ");
            }

            // As in the init failure, the mode chooses the listener: the bidding listener gets the
            // code and message directly, while an ordinary load wraps them in a TPError.
            if (isC2SBidding) {
                if (onC2STokenListener != null) {
                    onC2STokenListener.onC2SBiddingFailed(
                            GroupNode.concat(errorCode,""),
                            errorMsg
                    );
                }
            } else {
                if (mLoadAdapterListener != null) {
                    TPError tpError = new TPError("Third-party network failed to provide an ad.");
                    tpError.setErrorCode(GroupNode.concat(errorCode,""));
                    tpError.setErrorMessage(errorMsg);
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }

        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            int errorCode = 0;
            String errorMsg = "";
            if (error != null) {
                errorCode = error.getCode();
                errorMsg = error.getMessage();
                f_2.u(errorCode, "onAdDisplayFailed: code:", " , mstg:", errorMsg, TAG);
            } else {
                Log.i(TAG, "onAdDisplayFailed: ");
            }
            if (mShowListener != null) {
                // A display failure is reported to the show listener as a video error and carries
                // the SDK code and message.
                TPError tpError = new TPError("Didn't find valid adv.Show Failed");
                tpError.setErrorCode(GroupNode.concat(errorCode,""));
                tpError.setErrorMessage(errorMsg);
                mShowListener.onAdVideoError(tpError);
            }
        }

    };

    @Override
    public void clean() {
        if (appOpenAd != null) {
            // The ad is destroyed but the field keeps the reference, so isReady still reads from
            // that object.
            appOpenAd.destroy();
        }
    }

    @Override
    public String getNetworkVersion() {
        // Reports the version constant of the linked AppLovin SDK.
        return AppLovinSdk.VERSION;
    }
}
