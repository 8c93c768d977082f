// Stand-in for the Unity SCAR adapter interface (IScarAdapter, obfuscated com.unity3d.scar.adapter.common.e_2): loads interstitial, rewarded and banner ads.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import scaradapter.AdRequestInfo;

public interface e_2 {
    void a(Context context, AdRequestInfo adRequestInfo, ScarInterstitialAdHandler handler);

    void b(Context context, AdRequestInfo adRequestInfo, ScarRewardedAdHandler handler);

    void c(Context context, BannerView bannerView, AdRequestInfo adRequestInfo, int width, int height, ScarBannerAdHandler handler);
}
