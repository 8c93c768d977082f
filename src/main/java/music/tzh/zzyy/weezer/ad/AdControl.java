/*
 * Loads and shows ads for one position by walking a priority-ordered list of AdConfigBean entries
 * and trying each entry's network (AppLovin MAX, AdMob or TopOn) until one loads. The class
 * extends AdListener and passes itself to the network managers as their callback, so load results
 * come back through its overrides: a load error advances currentIndex and requests the next entry,
 * and a success stores the ad object and forwards it to the caller's listener. showAd picks the
 * show path from the stored ad's runtime class. Impression and paid callbacks update the SpUtils
 * counters and revenue totals and report them to analytics and attribution services.
 */
package music.tzh.zzyy.weezer.ad;

import android.os.Bundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.splashad.api.ATSplashAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.ads.MaxRewardedInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.config.MyRemoteConfig;
import music.tzh.zzyy.weezer.event.EventReportManager;
import music.tzh.zzyy.weezer.event.EventService;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.manager.PurcharseManager;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.ScreenUtil;
import music.tzh.zzyy.weezer.utils.SpUtils;

/**
 * Acts both as the controller for one position and as the listener every network manager calls
 * back into; callers receive results through adsListener, which each override forwards to
 * alongside its own bookkeeping.
 */
public class AdControl extends AdListener {

    /**
     * Matched case-insensitively against AdConfigBean.getAdSource; an entry whose source matches
     * none of MAX, AdMob or TopOn, including TRADPLUS_NAME, falls into loadSpecificAd's final else
     * and is skipped.
     */
    public static final String MAX_NAME = "max";
    public static final String ADMOB_NAME = "admob";
    public static final String TOPON_NAME = "topon";
    public static final String TRADPLUS_NAME = "tradplus";

    /**
     * The entry most recently attempted; it is set before the skip checks, and OnAdPaid and the
     * TopOn splash show read its placement id.
     */
    private AdConfigBean curAdConfigBean;
    /**
     * Index into adConfigBeanList of the entry being tried; loadAd resets it to 0, loadNextAd
     * advances it, and a value equal to the list size means every entry has been tried.
     */
    private int currentIndex = 0;
    private List<AdConfigBean> adConfigBeanList;
    /**
     * The object from the last OnAdLoaded; showAd chooses the network call from its class, and
     * impression does not clear it.
     */
    private Object ad;
    private MaxAdManager maxAdManager;
    private AdmobManager admobManager;
    private ToponAdManager toponAdManager;
    public final String positionId;
    /**
     * isLoaded is set by OnAdLoaded and cleared on impression or setBannerViewDetached; isLoading
     * is true from the first request until a load, an exhausted list or an impression.
     */
    private boolean isLoaded = false;
    private boolean isLoading = false;
    private AdListener adsListener;      //广告listener
    private String placementId;          //广告位置id
    private boolean isRewardCompleted = false;
    /**
     * Wall-clock milliseconds of the last successful load; 0 means never loaded, which isExpired
     * treats as not expired.
     */
    private long loadedTime = 0;
    private long startLoadTime = 0;     //开始加载的时间
    private long adShowTime = 0;     //广告展示的时间
    private MaxNativeAdView maxNativeAdView;

    /**
     * placementId is the show location used to tag events, while positionId selects the config
     * list; each instance gets its own managers, and OnAdLoaded reads the native view back from
     * this instance's maxAdManager.
     */
    public AdControl(String placementId, String positionId, AdListener adsListener) {
        this.placementId = placementId;
        this.adsListener = adsListener;
        this.positionId = positionId;
        maxAdManager = new MaxAdManager();
        admobManager = new AdmobManager();
        toponAdManager = new ToponAdManager();

        adConfigBeanList = AdConfigManager.getInstance().getAdConfigList(positionId);
    }

    /**
     * 按优先级依次加载广告
     */
    public void loadAd() {
        // The remote switch and the VIP check return before any state changes; VIP users still
        // load the "setting_reward_ad" placement, compared ignoring case.
        if (MyRemoteConfig.getInstance().isAdClose()) {
            return;
        }
        if (PurcharseManager.getInstance().isVip() && !"setting_reward_ad".equalsIgnoreCase(placementId)) {
            return;
        }

        // Each call restarts from the highest-priority entry. Skipped entries advance
        // synchronously through loadNextAd, so with three entries where the first two have empty
        // placement ids the index goes 0, 1, 2 and the third request starts before loadPriorityAd
        // returns. With an empty list nothing starts and, unless isLoading was already true, no
        // callback fires.
        currentIndex = 0;
        loadPriorityAd();
        // When every entry is skipped, no ad request is pending and no OnAdLoadError will come.
        if (currentIndex >= adConfigBeanList.size() && isLoading) {
            isLoading = false;
            if (adsListener != null) {
                adsListener.OnAdLoadError(-1);
            }
        }
    }

    /**
     * True once more than 3,000,000 ms (50 minutes) have passed since the latest load; loadedTime
     * is not cleared on impression, so the age is measured from the latest load.
     */
    public boolean isExpired() {
        if (loadedTime == 0) {
            return false;
        }
        return System.currentTimeMillis() - loadedTime > 3000000L;
    }

    /**
     * Setting isLoading before dispatch lets loadAd tell a run that skipped to the end apart from
     * one that never started.
     */
    private void loadPriorityAd() {
        if (currentIndex >= adConfigBeanList.size()) {
            return;
        }
        isLoading = true;
        LogUtil.i("mixad", "loadPriorityAd positionId = " + positionId);
        loadSpecificAd(adConfigBeanList.get(currentIndex));
    }

    /**
     * Checks run in order: an empty placement id or an install count below the entry's openTime
     * skips to the next entry (for example count 1 with openTime 3 skips). A missing context or
     * activity returns without advancing or calling back, leaving isLoading true and currentIndex
     * on this entry.
     */
    private void loadSpecificAd(AdConfigBean bean) {
        curAdConfigBean = bean;

        if (TextUtils.isEmpty(bean.getPlacementid())) {
            LogUtil.i("mixad", "loadPriorityAd positionId 为null");
            loadNextAd();
            return;
        } else {
            if (SpUtils.getInstallCount() < bean.getOpenTime()) {
                LogUtil.i("mixad", "冷启动次数 = " + SpUtils.getInstallCount() + "opentime = " + bean.getOpenTime());
                loadNextAd();
                return;
            }
            if (MainApplication.getContext() == null) {
                LogUtil.i("mixad", "Application 为null");
                return;
            }
            if (MainApplication.getmActivity() == null) {
                LogUtil.i("mixad", "Application activity 为null");
                return;
            }
        }
        LogUtil.i("mixad", "loadPriorityAd 平台 = " + bean.getAdSource() + " 广告类型 = " + bean.getAdType() + " 广告Id = " + bean.getPlacementid());
        startLoadTime = System.currentTimeMillis();
        // Within each source the adType string selects the manager call through independent ifs;
        // an adType that matches none starts no request and does not advance to the next entry.
        if (bean.getAdSource().equalsIgnoreCase(MAX_NAME)) {
            if (bean.getAdType().equalsIgnoreCase("interstitial")) {
                maxAdManager.loadInterstitialAd(MainApplication.getmActivity(), bean.getPlacementid(), this);
            }
            if (bean.getAdType().equalsIgnoreCase("open")) {
                maxAdManager.loadOpenAd(MainApplication.getContext(), bean.getPlacementid(), this);
            }
            if (bean.getAdType().equalsIgnoreCase("native")) {
                // NVsearch loads into the big native view, the two banner positions pass no view,
                // and every other position uses the default native view.
                if ("NVsearch".equalsIgnoreCase(positionId)) {
                    maxAdManager.loadNativeAd(MainApplication.getContext(), AdManager.getInstance().createMaxBigNativeAdView(), bean.getPlacementid(), this);
                } else if ("NormalBanner".equalsIgnoreCase(positionId) || "PageBanner".equalsIgnoreCase(positionId)) {
                    maxAdManager.loadNativeAd(MainApplication.getContext(), null, bean.getPlacementid(), this);
                } else {
                    maxAdManager.loadNativeAd(MainApplication.getContext(), AdManager.getInstance().createMaxNativeAdView(), bean.getPlacementid(), this);
                }
            }
            if (bean.getAdType().equalsIgnoreCase("rewarded")) {
                maxAdManager.loadRewardAd(MainApplication.getmActivity(), bean.getPlacementid(), this);
            }
            if (bean.getAdType().equals("interRewarded")) {
                maxAdManager.loadInterstitialRewardAd(MainApplication.getmActivity(), bean.getPlacementid(), this);
            }
            // NormalBanner requests 320x50 and PageBanner 300x250, converted from dp to px for MAX
            // and TopOn but passed unconverted to AdMob; any other position with a banner entry
            // starts no request.
            if (bean.getAdType().equalsIgnoreCase("banner")) {
                if (positionId.equalsIgnoreCase("NormalBanner")) {
                    maxAdManager.loadBannerAd(MainApplication.getContext(), bean.getPlacementid(), this, ScreenUtil.dp2px(320), ScreenUtil.dp2px(50));
                }
                if (positionId.equalsIgnoreCase("PageBanner")) {
                    maxAdManager.loadBannerAd(MainApplication.getContext(), bean.getPlacementid(), this, ScreenUtil.dp2px(300), ScreenUtil.dp2px(250));
                }
            }
        } else if (bean.getAdSource().equalsIgnoreCase(ADMOB_NAME)) {
            if (bean.getAdType().equalsIgnoreCase("interstitial")) {
                admobManager.loadInterstitialAd(bean.getPlacementid(), this);
            }
            if (bean.getAdType().equalsIgnoreCase("open")) {
                admobManager.loadOpenAd(bean.getPlacementid(), this);
            }
            if (bean.getAdType().equalsIgnoreCase("native")) {
                admobManager.loadNativeAd(bean.getPlacementid(), this);
            }
            if (bean.getAdType().equalsIgnoreCase("rewarded")) {
                admobManager.loadRewardAd(bean.getPlacementid(), this);
            }
            if (bean.getAdType().equalsIgnoreCase("interRewarded")) {
                admobManager.loadInterstitialRewardAd(bean.getPlacementid(), this);
            }
            if (bean.getAdType().equalsIgnoreCase("banner")) {
                if (positionId.equalsIgnoreCase("NormalBanner")) {
                    admobManager.loadBannerAd(bean.getPlacementid(), this, 320, 50);
                }
                if (positionId.equalsIgnoreCase("PageBanner")) {
                    admobManager.loadBannerAd(bean.getPlacementid(), this, 300, 250);
                }
            }
        } else if (bean.getAdSource().equalsIgnoreCase(TOPON_NAME)) {

            // The TopOn branch has no interRewarded path, so such an entry starts nothing.
            if (bean.getAdType().equalsIgnoreCase("native")) {
                toponAdManager.loadNativeAd(MainApplication.getContext(), bean.getPlacementid(), this);
            }
            if (bean.getAdType().equalsIgnoreCase("interstitial")) {
                toponAdManager.loadInterstitialAd(MainApplication.getContext(), bean.getPlacementid(), this);
            }
            if (bean.getAdType().equalsIgnoreCase("open")) {
                toponAdManager.loadOpenAd(MainApplication.getContext(), bean.getPlacementid(), this);
            }
            if (bean.getAdType().equalsIgnoreCase("rewarded")) {
                toponAdManager.loadRewardAd(MainApplication.getContext(), bean.getPlacementid(), this);
            }
            if (bean.getAdType().equalsIgnoreCase("banner")) {
                if (positionId.equalsIgnoreCase("NormalBanner")) {
                    toponAdManager.loadBannerAd(MainApplication.getmActivity(), bean.getPlacementid(), this, ScreenUtil.dp2px(320), ScreenUtil.dp2px(50));
                }
                if (positionId.equalsIgnoreCase("PageBanner")) {
                    toponAdManager.loadBannerAd(MainApplication.getmActivity(), bean.getPlacementid(), this, ScreenUtil.dp2px(300), ScreenUtil.dp2px(250));
                }
            }

        } else {
            // Unknown sources are skipped, which may recurse through further entries
            // synchronously.
            loadNextAd();
        }
    }

    /**
     * Public so a caller can skip the current entry; it increments first, so calling it on the
     * last entry leaves currentIndex equal to the list size and starts nothing.
     */
    public void loadNextAd() {
        currentIndex++;
        loadPriorityAd();
    }

    @Override
    public void OnAdLoaded(Object ad) {
        // For a MAX native ad, the view the manager populated is copied here so getMaxNativeAdView
        // can return it after the load.
        super.OnAdLoaded(ad);
        LogUtil.i("mixad", "广告加载成功 positionId = " + positionId);
        this.ad = ad;
        isLoaded = true;
        isLoading = false;
        loadedTime = System.currentTimeMillis();
        if (ad instanceof MaxNativeAd) {
            maxNativeAdView = maxAdManager.getmMaxNativeAdView();
        }
        if (adsListener != null) {
            adsListener.OnAdLoaded(ad);
        }
        long curtime = System.currentTimeMillis() / 1000;
        long loadingtime = startLoadTime / 1000;
    }

    @Override
    public void OnAdLoadError(int errorcode) {
        super.OnAdLoadError(errorcode);
        LogUtil.i("mixad", "加载失败 errorCode = " + errorcode);
        loadNextAd();
        if (currentIndex >= adConfigBeanList.size()) {
            if (adsListener != null) {
                adsListener.OnAdLoadError(errorcode);
                LogUtil.i("mixad", "所有平台加载失败 errorCode = " + errorcode);
                isLoading = false;
            }
        }
    }

    @Override
    public void OnAdShowFail(Object errorCode) {
        super.OnAdShowFail(errorCode);
        if (adsListener != null) {
            adsListener.OnAdShowFail(errorCode);
        }
        String platformName;
        if (errorCode instanceof com.google.android.gms.ads.AdError) {
            platformName = AdManager.getInstance().getEventPlatfomId(placementId);
            EventUtil.logEventAdShowError(platformName,
                    ((com.google.android.gms.ads.AdError) errorCode).getCode() + "_" + ((com.google.android.gms.ads.AdError) errorCode).getMessage());
        } else if (errorCode instanceof MaxError) {
            platformName = AdManager.getInstance().getEventPlatfomId(placementId);
            EventUtil.logEventAdShowError(platformName,
                    ((MaxError) errorCode).getCode() + "_" + ((MaxError) errorCode).getMessage());
        } else if (errorCode instanceof com.anythink.core.api.AdError) {
            platformName = AdManager.getInstance().getEventPlatfomId(placementId);
            EventUtil.logEventAdShowError(platformName,
                    ((com.anythink.core.api.AdError) errorCode).getCode() + "_" + ((com.anythink.core.api.AdError) errorCode).getFullErrorInfo());
        }
    }

    @Override
    public void OnAdImpression() {

        // Clearing isLoaded and isLoading lets the owner load again after a show.
        super.OnAdImpression();
        adShowTime = System.currentTimeMillis();
        LogUtil.i("mixad", "广告展示-展示时间= " + adShowTime);
        isLoaded = false;
        isLoading = false;

        // Native and banner positions do not count toward the ad show total; the three mixIV
        // positions also count toward the play-ad total.
        if (!positionId.equals("mixnative") && !positionId.equals("NVsearch") && !positionId.equals("NormalBanner") && !positionId.equals("PageBanner")) {
            SpUtils.addAdShowCount();
            if (positionId.equals("mixIVbehavior") || positionId.equals("mixIVother") || positionId.equals("mixIVDownload")) {
                SpUtils.addPlayAdShowCount();
            }
        }
        if (adsListener != null) {
            adsListener.OnAdImpression();
        }
        LogUtil.i("mixad", "广告展示次数 = " + SpUtils.getAdShowCount());
    }

    @Override
    public void OnAdClicked() {
        super.OnAdClicked();
        LogUtil.i("mixad", "广告被点击");
        if (adsListener != null) {
            adsListener.OnAdClicked();
        }
    }

    @Override
    public void OnRewardedCompleted() {
        super.OnRewardedCompleted();
        LogUtil.i("mixad", "广告激励完成");
        if (adsListener != null) {
            adsListener.OnRewardedCompleted();
        }
        isRewardCompleted = true;
    }

    @Override
    public void OnAdClose() {
        super.OnAdClose();
        LogUtil.i("mixad", "广告被关闭");
        if (adsListener != null) {
            adsListener.OnAdClose();
        }
    }

    @Override
    public void OnAdPaid(String adPlatform, String adUnitId, double revenue, String currencyCode, int precision, String networkSdkVersion, String adapterVersion) {
        super.OnAdPaid(adPlatform, adUnitId, revenue, currencyCode, precision, networkSdkVersion, adapterVersion);
        LogUtil.i("mixad", "广告预估收益 source = " + adPlatform + " platform = " + adUnitId + " placementId=" + placementId + " revenue=" + revenue + " currencyCode=" + currencyCode + " currencytype=" + precision +
                " adType=" + networkSdkVersion + " sdkVersion=" + adapterVersion);
        // Revenue arrives in units of MaxAdManager.D_UNIT; dividing gives the amount used in the
        // Firebase, Facebook and Adjust reports below.
        double dRevenue = revenue / MaxAdManager.D_UNIT;
        // The daily total is read, increased, saved, and logged with both the old and the new
        // value.
        float dailyAdRevenue = SpUtils.getDailyAdRevenue();
        float currentOnedayAyAdRevenue = (float) (dailyAdRevenue + dRevenue);
        LogUtil.i("mixad", "Firebase 当天广告收益 currentOnedayAyAdRevenue = " + currentOnedayAyAdRevenue + "");
        SpUtils.saveDailyAdRevenue(currentOnedayAyAdRevenue);
        EventUtil.logEventDailyAdRevenue(dailyAdRevenue, currentOnedayAyAdRevenue);

        float currentTotalRevenue = SpUtils.getTotalAdRevenue();
        currentTotalRevenue = (float) (currentTotalRevenue + dRevenue);
        LogUtil.i("mixad", "Firebase 广告累计收益 currentTotalRevenue = " + currentTotalRevenue);
        // Works as an accumulator: with a remote threshold of 0.01, a stored 0.008 plus 0.003
        // gives 0.011, which logs a total-revenue event with 0.011 and stores 0; below the
        // threshold the new sum is stored.
        if (currentTotalRevenue >= MyRemoteConfig.getInstance().getAdsToatalRevenue001()) {
            EventUtil.logEventTotalAdRevenue(currentTotalRevenue);
            SpUtils.saveTotalAdRevenue(0);
        } else {
            SpUtils.saveTotalAdRevenue(currentTotalRevenue);
        }
        EventUtil.logEventAdImpressionRevenue((float) dRevenue);
        // The Facebook purchase is always logged in USD, with the network name and unit id as
        // content fields.
        Bundle b = new Bundle();
        b.putString("fb_content", adPlatform);
        b.putString("fb_content_type", adUnitId);
        EventUtil.getFacebookAppEventsLogger().logPurchase(new BigDecimal(dRevenue), Currency.getInstance("USD"), b);
        // These reports need the attempted entry's placement id. The report body receives the raw
        // revenue cast to long, not the divided value, and Adjust is notified only when the remote
        // event list contains "ad_impression_and".
        if (curAdConfigBean != null) {
            EventUtil.logFirebaseAdImpression(adPlatform, adUnitId, dRevenue, "USD", curAdConfigBean.getPlacementid(), networkSdkVersion);
            EventUtil.logEventAdImpress(AdManager.getInstance().getEventPlatfomId(placementId), adUnitId);
            EventReportManager.getInstance().addEvent(EventService.getAdEventBody((long) (revenue), currencyCode, precision, adUnitId, adPlatform, curAdConfigBean.getPlacementid(), positionId, networkSdkVersion, adapterVersion));
            if (MyRemoteConfig.getInstance().getAdjustEventList().contains("ad_impression_and")) {
                AdjustEvent adjustEvent = new AdjustEvent(MainApplication.getContext().getString(R.string.adjust_ad_impression_param));
                adjustEvent.setRevenue(revenue / MaxAdManager.D_UNIT, currencyCode);
                Adjust.trackEvent(adjustEvent);
            }
        }
    }

    public AdConfigBean getCurAdConfigBean() {
        return curAdConfigBean;
    }

    public Object getAd() {
        return ad;
    }

    /**
     * The VIP gate uses the placementId argument, which then replaces the stored one, so later
     * show-fail and paid events are tagged with this show location. With no activity or no loaded
     * ad, the caller's listener is told directly, bypassing this class's own show-fail logging.
     */
    public void showAd(String placementId, AdListener adListener) {
        if (PurcharseManager.getInstance().isVip() && !"setting_reward_ad".equalsIgnoreCase(placementId)) {
            return;
        }
        this.placementId = placementId;
        if (MainApplication.getmActivity() == null) {
            adListener.OnAdShowFail(new Object());
            return;
        }
        if (ad != null) {
            LogUtil.i("mixad", "显示广告 广告位置 = " + this.placementId);
            this.adsListener = adListener;
            // AdMob and TopOn shows receive this instance as their callback. The MAX interstitial
            // show receives the caller's listener instead, and the MAX rewarded and app-open shows
            // pass no listener here.
            if (ad instanceof InterstitialAd) {
                admobManager.showInterstitialAd(MainApplication.getmActivity(), this);
            }
            if (ad instanceof RewardedAd) {
                admobManager.showRewardAd(MainApplication.getmActivity(), this);
            }
            if (ad instanceof AppOpenAd) {
                admobManager.showOpenAd(MainApplication.getmActivity(), this);
            }
            if (ad instanceof RewardedInterstitialAd) {
                admobManager.showInterstitialRewardAd(MainApplication.getmActivity(), this);
            }
            if (ad instanceof MaxInterstitialAd) {
                maxAdManager.showInterstitialAd(adListener);
            }
            if (ad instanceof MaxRewardedAd) {
                maxAdManager.showRewardAd();
            }
            if (ad instanceof MaxAppOpenAd) {
                maxAdManager.showOpenAd();
            }
            if (ad instanceof MaxRewardedInterstitialAd) {
                maxAdManager.showInterstitialRewardAd(this);
            }
            if (ad instanceof ATInterstitial) {
                toponAdManager.showInterstitialAd(MainApplication.getmActivity(), this);
            }
            if (ad instanceof ATRewardVideoAd) {
                toponAdManager.showRewardAd(MainApplication.getmActivity(), this);
            }
            if (ad instanceof ATSplashAd) {
                // The TopOn splash show also needs the attempted entry's placement id and the
                // position id.
                toponAdManager.showOpenAd(MainApplication.getmActivity(), curAdConfigBean.getPlacementid(), positionId, this);
            }
        } else {
            adListener.OnAdShowFail(new Object());
        }
    }

    public void setAdsListener(AdListener adsListener) {
        this.adsListener = adsListener;
    }

    /**
     * Clears only the flags, so the position can load again; the stored ad object is kept.
     */
    public void setBannerViewDetached() {
        isLoaded = false;
        isLoading = false;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isLoaded() {
        return isLoaded;
    }


    public long getAdShowTime() {
        return adShowTime;
    }

    public AdListener getAdsListener() {
        return adsListener;
    }

    /**
     * Stays null until a MAX native ad has loaded through this instance.
     */
    public MaxNativeAdView getMaxNativeAdView() {
        return maxNativeAdView;
    }
}
