/*
 * Starts AdMob loads for native and inline adaptive banner ads, and opens a full-screen activity
 * for a native ad that has already loaded. Native loads are static and report through a
 * NativeAdLoadListener and a ScarAdListener, both bound to the caller's PriorityAdLoader. The
 * public ad fields are filled and cleared by the load and full-screen callback classes that share
 * an instance, so each field holds at most one ad of its format. When the remote-config flag is
 * on, requests carry the current track's artist and title as keywords.
 */
package ads.callback;

import app.music.player.PlayManager;

import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.ad.FullNativeAdActivity;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

import app.ads.core.AdDispatcher;
import app.ads2.RemoteConfigHelper;
import ads.scar.ScarAdListener;

public final class AdManager2 {
    /**
     * Set by AppOpenLoadCallback when a load succeeds, and cleared by FullScreenAdCallback when
     * the ad is dismissed or fails to show.
     */
    public AppOpenAd appOpenAd;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AdView bannerAd;
    public RewardedInterstitialAd rewardedInterstitialAd;


    /**
     * Native videos start muted. Keywords are added only when isAdmobContextEnabled is true, and
     * with no current track the artist and title keywords are passed as empty strings rather than
     * left out.
     */
    public static void loadNativeAd(String placementId, PriorityAdLoader callback, String positionId) {
        Log.i("mixad", "admob loadNativeAd placementId=" + placementId);
        VideoOptions build = new VideoOptions.Builder().setStartMuted(true).build();
        AdLoader adLoader = new AdLoader.Builder(MainApplication.u, placementId).forNativeAd(new NativeAdLoadListener(callback, positionId)).withAdListener(new ScarAdListener(callback, 1)).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(build).build()).build();
        MusicData musicData = PlayManager.getInstance().currentMusic;
        adLoader.loadAd( RemoteConfigHelper.getInstance().isAdmobContextEnabled() ? new AdRequest.Builder().addKeyword(musicData != null ? musicData.getArtistName() : "").addKeyword(musicData != null ? musicData.getTitle() : "").build() : new AdRequest.Builder().build());
    }

    public static void openFullNativeAd(AppCompatActivity activity, Object admobNativeAd, String placementId,
                                 String positionId, String adType, PriorityAdLoader adNativeListener) {
        // A null ad means nothing is launched and the listener below is not stored.
        if (admobNativeAd != null) {
            Intent intent = new Intent(activity, FullNativeAdActivity.class);
            intent.putExtra("placementId", placementId);
            intent.putExtra("positionId", positionId);
            intent.putExtra("adType", adType);
            // Only the two ids and the type go on the Intent. The listener sits on the shared
            // secondary AdDispatcher instead, so a later launch overwrites the listener that an
            // earlier one stored.
            AdDispatcher.getSecondaryInstance().target = (adNativeListener);
            activity.startActivity(intent);
        }
    }

    /**
     * Each call replaces bannerAd with a fresh AdView. The adaptive size takes adWidth as the
     * width and adHeight as the maximum height.
     */
    public final void loadBannerAd(String placementId, PriorityAdLoader callback, int adWidth, int adHeight, String positionId) {
        this.bannerAd = new AdView(MainApplication.u);
        this.bannerAd.setAdUnitId(placementId);
        this.bannerAd.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(adWidth, adHeight));
        this.bannerAd.setOnPaidEventListener(new com.facebook.applinks.a_2(this, callback, positionId, 6));
        this.bannerAd.setAdListener(new ComponentBundle(this, callback));

        MusicData musicData = PlayManager.getInstance().currentMusic;
        AdRequest adRequest = RemoteConfigHelper.getInstance().isAdmobContextEnabled() ? new AdRequest.Builder().addKeyword(musicData != null ? musicData.getArtistName() : "").addKeyword(musicData != null ? musicData.getTitle() : "").build() : new AdRequest.Builder().build();

        // The paid-event and ad listeners are attached above, before this call, so events from
        // this request reach the callback.
        this.bannerAd.loadAd(adRequest);
    }
}
