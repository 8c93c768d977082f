/*
 * Creates and starts interstitial, rewarded and banner ad loads behind the e_2 interface, picking
 * one of two loader families by kind. Kind 0 uses FullScreenAdLoader and BannerAdLoader and treats
 * queryProvider as an AdQueryInfo; any other kind uses the wrapper types and treats it as an
 * AdRequestFactory. Each method builds a loader that shares adapterConfig, attaches a holder
 * pairing the caller's handler with that loader, and then schedules a separate task that performs
 * the load.
 */
package app.tasks;

import ads.scar.BannerAdHolder;
import ads.scar.BannerAdLoader;
import ads.scar.FullScreenAdLoader;
import ads.scar.InterstitialAdHolder;
import ads.scar.RewardedAdHolder;

import scaradapter.AdRequestInfo;
import scaradapter.AdShowable;

import adquery.AdQueryInfo;

import adrequest.AdRequestFactory;

import scarcompat.BannerAdHolderWrapper;
import scarcompat.BannerLoaderWrapper;
import scarcompat.FullScreenLoaderWrapper;
import scarcompat.InterstitialAdHolderWrapper;
import scarcompat.RewardedAdHolderWrapper;

import android.content.Context;

import com.facebook.appevents.g_2;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.e_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import java.util.concurrent.ConcurrentHashMap;

import loading.LoadTask;

public final class ScarAdFactory implements e_2 {
    /** Selects which loader family is used. */
    public final int kind;

    public final com.unity3d.scar.adapter.common.c_2 adapterConfig;

    public final ConcurrentHashMap cache;

    /**
     * Left null by the constructor, so it must be set to the type matching kind before a, b or c
     * is called, or their cast fails.
     */
    public Object queryProvider;

    public AdShowable showable;
    public g_2 eventLogger;

    /**
     * Only kind and adapterConfig are set here; the cache starts empty and every other field
     * starts null.
     */
    public ScarAdFactory(com.unity3d.scar.adapter.common.c_2 adapterConfig, int kind) {
        this.kind = kind;
        this.cache = new ConcurrentHashMap();
        this.adapterConfig = adapterConfig;
    }

    @Override // com.unity3d.scar.adapter.common.e_2
    public final void a(Context context, AdRequestInfo adRequestInfo, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        switch (this.kind) {
            case 0:
                FullScreenAdLoader fullScreenAdLoader = new FullScreenAdLoader(context, adRequestInfo, (AdQueryInfo) this.queryProvider, this.adapterConfig, 0);
                // The holder is attached before the task is built, so it is in place when the load
                // starts. DeferredTask kind 0 gets this factory as first, the loader as second and
                // the request info as third, and its run() calls load on the loader.
                fullScreenAdLoader.holder = new InterstitialAdHolder(scarInterstitialAdHandler, fullScreenAdLoader);
                com.bumptech.glide.c_2.runOnMainThread(new DeferredTask(this, fullScreenAdLoader, adRequestInfo, 0));
                return;
            default:
                FullScreenLoaderWrapper loaderWrapper = new FullScreenLoaderWrapper(context, adRequestInfo, (AdRequestFactory) this.queryProvider, this.adapterConfig, 0);
                loaderWrapper.holder = new InterstitialAdHolderWrapper(scarInterstitialAdHandler, loaderWrapper);
                // DeferredTask kind 17 performs the same load for the wrapper loader, with the
                // same slot layout.
                com.bumptech.glide.c_2.runOnMainThread(new DeferredTask(this, loaderWrapper, adRequestInfo, 17));
                return;
        }
    }

    @Override // com.unity3d.scar.adapter.common.e_2
    public final void b(Context context, AdRequestInfo adRequestInfo, ScarRewardedAdHandler scarRewardedAdHandler) {
        switch (this.kind) {
            case 0:
                // Rewarded loads follow the interstitial path but pass 1 as the loader's last
                // argument and use DeferredTask kind 1, or kind 18 for the wrapper family.
                FullScreenAdLoader fullScreenAdLoader = new FullScreenAdLoader(context, adRequestInfo, (AdQueryInfo) this.queryProvider, this.adapterConfig, 1);
                fullScreenAdLoader.holder = new RewardedAdHolder(scarRewardedAdHandler, fullScreenAdLoader);
                com.bumptech.glide.c_2.runOnMainThread(new DeferredTask(this, fullScreenAdLoader, adRequestInfo, 1));
                return;
            default:
                FullScreenLoaderWrapper loaderWrapper = new FullScreenLoaderWrapper(context, adRequestInfo, (AdRequestFactory) this.queryProvider, this.adapterConfig, 1);
                loaderWrapper.holder = new RewardedAdHolderWrapper(scarRewardedAdHandler, loaderWrapper);
                com.bumptech.glide.c_2.runOnMainThread(new DeferredTask(this, loaderWrapper, adRequestInfo, 18));
                return;
        }
    }

    @Override // com.unity3d.scar.adapter.common.e_2
    public final void c(Context context, BannerView bannerView, AdRequestInfo adRequestInfo, int width, int height, ScarBannerAdHandler scarBannerAdHandler) {
        switch (this.kind) {
            case 0:
                // Banner loaders additionally get the BannerView, the requested width and height,
                // and a fresh AdView before the holder is attached. The start task is a
                // TaskDispatcher here and a LoadTask in the other branch, not a DeferredTask.
                BannerAdLoader bannerAdLoader = new BannerAdLoader(context, adRequestInfo, (AdQueryInfo) this.queryProvider, this.adapterConfig, 0);
                bannerAdLoader.bannerView = bannerView;
                bannerAdLoader.width = width;
                bannerAdLoader.height = height;
                bannerAdLoader.adView = new AdView(context);
                bannerAdLoader.holder = new BannerAdHolder(scarBannerAdHandler, bannerAdLoader);
                com.bumptech.glide.c_2.runOnMainThread(new TaskDispatcher(bannerAdLoader, 0));
                return;
            default:
                // Unlike the kind 0 branch, this loader is built with 1 as its last argument.
                BannerLoaderWrapper bannerLoaderWrapper = new BannerLoaderWrapper(context, adRequestInfo, (AdRequestFactory) this.queryProvider, this.adapterConfig, 1);
                bannerLoaderWrapper.bannerView = bannerView;
                bannerLoaderWrapper.width = width;
                bannerLoaderWrapper.height = height;
                bannerLoaderWrapper.adView = new AdView(context);
                bannerLoaderWrapper.holder = new BannerAdHolderWrapper(scarBannerAdHandler, bannerLoaderWrapper);
                com.bumptech.glide.c_2.runOnMainThread(new LoadTask(bannerLoaderWrapper, 5));
                return;
        }
    }
}
