/*
 * Dispatches ad callbacks to the screen that requested the ad; kind decides both how target is
 * cast and how the handler reacts. Kind 0 forwards loads to another AdCallbacks, 1 fills
 * MainActivity's banner container, 2 renders native or banner ads in PlayerSheetDialog, 3 drives
 * SplashActi, 6 refreshes a playlist header, and 8 and 10 handle reward ads on SettingsFragment
 * and VerifyFragment. Each method switches on kind and ignores kinds it does not list, so a screen
 * receives only the events its cases cover. target must match the kind, since every case casts it
 * without checking.
 */
package ads.callback;

import app.music.parser.MusicDetailParser;
import app.music.binding.VideoAdBinding;
import app.player.sheet.HideClickListener;
import app.player.sheet.PlayerSheetDialog;
import app.ui.SettingsFragment;
import app.ui2.VerifyFragment;
import app.util2.ToastUtils;
import app.purchase.SubscriptionFragment;
import app.purchase.SubscriptionFragment2;
import app.ads2.RemoteConfigHelper;
import app.async.MultiBinding;
import app.playlist.PlaylistSubFragment;
import album.AlbumDetailFragment;
import detail.SearchDetailFragment;
import search.SearchFragment;
import base.BaseAdapter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import analytics.Analytics;

import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativeView;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.ui.acti.SplashActi;

/**
 * One instance is bound to one screen object and holds nothing beyond kind and target, so any
 * per-screen state lives in the target's own fields.
 */
public final class AdViewHandler extends AdCallbacks {
    // Selects which screen this callback serves; target is that screen.
    public final int kind;
    /**
     * Screen or callback the events act on; its required type depends on kind, and a mismatch
     * throws ClassCastException when a matching case runs.
     */
    public final Object target;

    public AdViewHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick() {
        // Only the player sheet reacts to clicks: a click drops the native ad view's elevation to
        // 0, undoing the 1000 elevation that onLoaded may have applied.
        switch (this.kind) {
            case 0: {
                break;
            }
            case 2: {
                ((PlayerSheetDialog) this.target).binding.nativeAdView.setElevation(0.0f);
                break;
            }
        }
    }

    @Override
    public void onClosed() {
        // Closing a splash ad moves SplashActi on to its next screen; a play failure or a reward
        // does the same, but a load failure in onFailed does not.
        switch (this.kind) {
            case 0: {
                break;
            }
            case 3: {
                int state = SplashActi.INITIAL_STATE;
                ((SplashActi) this.target).jumpToNextScreen();
                break;
            }
        }
    }

    @Override
    public void onShown() {
        // Showing the splash ad marks SplashActi as finished; other kinds ignore this event.
        switch (this.kind) {
            case 0: {
                break;
            }
            case 3: {
                ((SplashActi) this.target).finished = true;
                break;
            }
        }
    }

    @Override
    public void onFailed(int errorCode) {
        // Reward-load failures on the settings (8) and verify (10) screens show a toast; every
        // other kind ignores failures.
        switch (this.kind) {
            case 0: {
                break;
            }
            case 8: {
                String text = ((SettingsFragment) this.target).getString(R.string.reward_load_failed);
                ToastUtils.showToast(0, text);
                break;
            }
            case 10: {
                String text = ((VerifyFragment) this.target).getString(R.string.reward_load_failed);
                ToastUtils.showToast(0, text);
                break;
            }
        }

    }

    @Override
    public void onLoaded(Object ad) {
        switch (this.kind) {
            // Kind 0 passes the load straight to the wrapped callback's onLoaded.
            case 0: {
                ((AdCallbacks) this.target).onLoaded(ad);
                break;
            }
            case 1: {
                MainActivity mainActi = ((MainActivity) this.target);
                // The container is hidden while the purchase fragment, found by its tag, is a
                // SubscriptionFragment or SubscriptionFragment2; otherwise it is emptied and
                // shown. Any exception during the lookup or attach is dropped silently, leaving
                // the container in whatever state it had reached.
                try {
                    Fragment mPurchaseFragment = mainActi.getSupportFragmentManager().findFragmentByTag("purcharse_fragment_tag");
                    if (mPurchaseFragment != null
                            && (mPurchaseFragment instanceof SubscriptionFragment || mPurchaseFragment instanceof SubscriptionFragment2)) {

                        mainActi.binding.adContainer.setVisibility(View.GONE);

                    }
                    else {
                        mainActi.binding.adContainer.removeAllViews();
                        mainActi.binding.adContainer.setVisibility(View.VISIBLE);
                    }

                    // The loaded banner is attached by its SDK type (AdMob AdView, AppLovin
                    // MaxAdView or AnyThink ATBannerView), including in the hidden branch; any
                    // other object adds nothing.
                    if (ad instanceof AdView) {
                        mainActi.binding.adContainer.addView((AdView) ad);
                    }
                    if (ad instanceof MaxAdView) {
                        mainActi.binding.adContainer.addView((MaxAdView) ad);
                    }

                    if (ad instanceof com.anythink.banner.api.ATBannerView) {
                        mainActi.binding.adContainer.addView((com.anythink.banner.api.ATBannerView) ad);
                    }

                } catch (Exception e) {
                }
                break;
            }

            case 2: {
                PlayerSheetDialog dialog = (PlayerSheetDialog) this.target;

                // AdMob native ads render into the sheet's own NativeAdView, and banners go to
                // mediaFrame below. Whichever branch completes leaves one of the two visible and
                // the other gone.
                if (ad instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    com.google.android.gms.ads.nativead.NativeAd admobAd = (com.google.android.gms.ads.nativead.NativeAd) ad;

                    dialog.binding.nativeAdView.setVisibility(View.VISIBLE);
                    dialog.binding.mediaFrame.setVisibility(View.GONE);

                    VideoAdBinding nativeBinding = dialog.binding;

                    NativeAdView nativeView = nativeBinding.nativeAdView;

                    // Asset views are paired by role, not by field name: the headline shows in
                    // bodyText and the call to action in the headline view, matching the setText
                    // calls below.
                    nativeView.setHeadlineView(nativeBinding.bodyText);
                    nativeView.setCallToActionView(dialog.binding.headline);
                    nativeView.setIconView(dialog.binding.icon);

                    // nextLong(0, 100) yields 0 to 99, which is compared with the remote value
                    // truncated to int. With BNpage_Clickbait at 30.0, draws 0 to 29 (about 30%)
                    // show the logo and raise elevation to 1000; a value of 0 never does, and 100
                    // or more always does.
                    long randomValue = kotlin.random.Random.Default.nextLong(0L, 100L);
                    Log.i("mixad",  "random  = " + randomValue);

                    RemoteConfigHelper configHelper = RemoteConfigHelper.getInstance();
                    // source is cast to FirebaseRemoteConfig, and the same key is read once for
                    // the log and once for the comparison.
                    FirebaseRemoteConfig configStore = (FirebaseRemoteConfig) configHelper.source;

                    Log.i("RemoteConfig",  "getNativeAdBnpageClickRate = " + configStore.getDouble("BNpage_Clickbait"));

                    if (randomValue < (int) configStore.getDouble("BNpage_Clickbait")) {
                        dialog.binding.logo.setVisibility(View.VISIBLE);
                        // Elevation 1000 lifts the ad view above its sibling views in z-order;
                        // onClick and the banner branch reset it to 0.
                        dialog.binding.nativeAdView.setElevation(1000.0f);
                    } else {
                        dialog.binding.logo.setVisibility(View.GONE);
                        dialog.binding.nativeAdView.setElevation(0.0f);
                    }

                    dialog.binding.bodyText.setText(admobAd.getHeadline());

                    // A missing call to action or icon hides that view with INVISIBLE, which keeps
                    // its layout space, so the row does not shift.
                    if (null == admobAd.getCallToAction()) {
                        dialog.binding.headline.setVisibility(View.INVISIBLE);
                    } else {
                        dialog.binding.headline.setVisibility(View.VISIBLE);
                        dialog.binding.headline.setText(admobAd.getCallToAction());
                    }


                    if (null == admobAd.getIcon()) {
                        dialog.binding.icon.setVisibility(View.INVISIBLE);
                    } else {
                        nativeView.getIconView().setVisibility(View.VISIBLE);
                        dialog.binding.icon.setImageDrawable(admobAd.getIcon().getDrawable());
                    }


                    // Media content is set only when the ad has some, but the MediaView is
                    // registered either way.
                    if (null != admobAd.getMediaContent()) {
                        dialog.binding.mediaView.setMediaContent(admobAd.getMediaContent());
                    }

                    nativeView.setMediaView(dialog.binding.mediaView);
                    // setNativeAd comes after every asset view is registered and filled, so the
                    // SDK binds the ad to the complete view set.
                    nativeView.setNativeAd(admobAd);

                    VideoAdBinding chainedBinding = dialog.binding;
                    // The play button gets HideClickListener in mode 1, while the banner close
                    // arrow below uses mode 0.
                    chainedBinding.playButton.setOnClickListener(new  HideClickListener(dialog, 1));

                } else {
                    // Banner path for AdMob, AppLovin and AnyThink banner views; any other ad
                    // object leaves the sheet unchanged.
                    if (ad instanceof com.google.android.gms.ads.AdView || ad instanceof MaxAdView
                            || ad instanceof ATBannerView) {

                        try {
                            // Without a context the close ImageView cannot be built, so rendering
                            // stops before any view is touched.
                            if (null == dialog.getContext()) {
                                return;
                            }

                            // mediaFrame is cleared first so that repeated loads do not stack
                            // banners.
                            dialog.binding.mediaFrame.removeAllViews();

                            if (ad instanceof NativeAd) {
                                MultiBinding templateBinding = MultiBinding.inflateTemplateView(dialog.getLayoutInflater());
                                TemplateView slot = (TemplateView) templateBinding.secondary;
                                NativeTemplateStyle variant = new NativeTemplateStyle();
                                slot.setStyles(variant);

                                NativeAd pageBannerNativeAd = (NativeAd) ad;
                                slot.setNativeAd(pageBannerNativeAd);
                                dialog.binding.mediaFrame.addView((LinearLayout) templateBinding.root);
                            } else if (!(ad instanceof com.anythink.nativead.api.NativeAd)) {
                                if (ad instanceof MaxNativeAd) {
                                    dialog.binding.mediaFrame.addView(AdManager.getInstance().pageBannerLoader.nativeAdView);
                                } else if (ad instanceof AdView) {
                                    dialog.binding.mediaFrame.addView((AdView) ad);
                                } else if (ad instanceof MaxAdView) {
                                    dialog.binding.mediaFrame.addView((MaxAdView) ad);
                                } else if (ad instanceof com.anythink.banner.api.ATBannerView) {
                                    dialog.binding.mediaFrame.addView((com.anythink.banner.api.ATBannerView) ad);
                                }

                            } else {
                                com.anythink.nativead.api.NativeAd atPageBannerNativeAd = (com.anythink.nativead.api.NativeAd) ad;
                                if (atPageBannerNativeAd != null && atPageBannerNativeAd.isNativeExpress()) {

                                    MultiBinding atNativeBinding = MultiBinding.inflateNativeAdView(dialog.getLayoutInflater());
                                    ATNativeView atNativeView = (ATNativeView) atNativeBinding.secondary;

                                    atPageBannerNativeAd.renderAdContainer(atNativeView, null);

                                    ATNativePrepareExInfo atNativePrepareExInfo = new ATNativePrepareExInfo();
                                    atPageBannerNativeAd.prepare(atNativeView, atNativePrepareExInfo);

                                    dialog.binding.mediaFrame.addView((ATNativeView) atNativeBinding.root);
                                }
                            }

                            // Exposure is logged once the banner is in place, before the
                            // visibility switch.
                            Analytics.logSimpleEvent("ad_expose_pagebanner");

                            dialog.binding.nativeAdView.setVisibility(View.GONE);
                            dialog.binding.mediaFrame.setVisibility(View.VISIBLE);


                            // The close arrow is added after the banner, and FrameLayout draws
                            // later children on top, so the arrow overlays the ad at the frame's
                            // top-start corner.
                            ImageView mCloseImageView = new ImageView(dialog.getContext());

                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                            );
                            mCloseImageView.setLayoutParams(lp);
                            mCloseImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            mCloseImageView.setImageResource(R.drawable.arrow_0);
                            dialog.binding.mediaFrame.addView(mCloseImageView);


                            // Tapping the arrow runs HideClickListener in mode 0.
                            mCloseImageView.setOnClickListener(new HideClickListener(dialog, 0));

                            // Once the banner is attached, the page banner loader's isLoaded and
                            // isLoading flags are both reset to false.
                            PriorityAdLoader temp = AdManager.getInstance().pageBannerLoader;
                            temp.isLoaded = false;
                            temp.isLoading = false;

                        } catch (Exception e) {
                            // Errors while building the banner are logged under the mixad tag and
                            // leave mediaFrame as far as it got.
                            Log.e("mixad", e.getMessage(), e);
                        }

                    }
                }
                break;
            }
            case 4: {
                if (null != AdManager.getInstance().nativeAdLoader) {
                    if (null != AdManager.getInstance().nativeAdLoader.loadedAd) {
                        if (null != ((AlbumDetailFragment) this.target).headerAdapter) {
                            BaseAdapter baseAdapter2 = ((AlbumDetailFragment) this.target).adapter;
                            if (null != baseAdapter2) {
                                baseAdapter2.items.size();
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                if (null != AdManager.getInstance().nativeAdLoader) {
                    if (null != AdManager.getInstance().nativeAdLoader.loadedAd) {
                        if (null != ((SearchDetailFragment) this.target).headerAdapter) {
                            BaseAdapter chainAdapter2 = ((SearchDetailFragment) this.target).adapter;
                            if (null != chainAdapter2) {
                                chainAdapter2.items.size();
                            }
                        }
                    }
                }
                break;
            }
            case 6: {
                // The header is refreshed only when a native ad is loaded, a header adapter exists
                // and the song list has at least one item, so an empty playlist gets no refresh.
                if (null != AdManager.getInstance().nativeAdLoader) {
                    if (null != AdManager.getInstance().nativeAdLoader.loadedAd) {
                        if (null != ((PlaylistSubFragment) this.target).headerAdapter) {
                            BaseAdapter chainAdapter5 = ((PlaylistSubFragment) this.target).songAdapter;
                            if (null != chainAdapter5 && chainAdapter5.items.size() > 0) {
                                ((PlaylistSubFragment) this.target).headerAdapter.refresh();
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                if (null != AdManager.getInstance().nativeAdLoader) {
                    if (null != AdManager.getInstance().nativeAdLoader.loadedAd) {
                        NativeAdAdapter library = ((SearchFragment) this.target).historyItem;
                    }
                }
                break;
            }
            case 9: {
                if (null != AdManager.getInstance().nativeAdLoader) {
                    Object adLoaded = AdManager.getInstance().nativeAdLoader.loadedAd;
                }
                break;
            }
        }
    }

    @Override
    public void onPlayFailed(Object adError) {
        switch (this.kind) {
            // A splash ad that fails to play still moves the splash screen on.
            case 3: {
                int state = SplashActi.INITIAL_STATE;
                ((SplashActi) this.target).jumpToNextScreen();
                break;
            }
        }
    }

    @Override
    public void onReward() {
        switch (this.kind) {
            // Earning a splash reward also moves the splash screen on.
            case 3: {
                int state = SplashActi.INITIAL_STATE;
                ((SplashActi) this.target).jumpToNextScreen();
                break;
            }
            case 8: {
                // The stored reward count is read, incremented, written with commit() and then
                // read again through getWatchRewardCount for display. For example, if the first
                // read returns 2, 3 is stored, and if the getter returns that stored value, both
                // the toast and the subtitle show 3.
                int oldCount2 = MusicDetailParser.getWatchRewardCount();
                PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext())
                        .edit()
                        .putInt("sp_watch_reward_count", oldCount2 + 1)
                        .commit();
                // Two single-element arrays carry the same count as format arguments, one for the
                // success toast and one for the subtitle text.
                Object[] rewardLabel2 = new Object[1];
                Object[] temp2 = new Object[1];
                int newCount2 = MusicDetailParser.getWatchRewardCount();
                rewardLabel2[0] = newCount2;
                String reward2 = ((SettingsFragment) this.target).getString(R.string.reward_validate_success, rewardLabel2);
                ToastUtils.showToast(0, reward2);

                temp2[0] = newCount2;

                SettingsFragment tar2 = (SettingsFragment) this.target;
                // The subtitle is updated in place, so the screen shows the new count without
                // reloading.
                tar2.binding.subtitleText.setText(tar2.getString(R.string.setting_reward_count, temp2));

                break;
            }
            case 10: {
                // Works the same way as kind 8, but for the verify screen, and the count is shown
                // in descText.
                int oldCount3 = MusicDetailParser.getWatchRewardCount();
                PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext())
                        .edit()
                        .putInt("sp_watch_reward_count", oldCount3 + 1)
                        .commit();

                Object[] rewardLabel3 = new Object[1];
                Object[] temp3 = new Object[1];
                int newCount3 = MusicDetailParser.getWatchRewardCount();
                rewardLabel3[0] = newCount3;

                String reward3 = ((VerifyFragment) this.target).getString(R.string.reward_validate_success, rewardLabel3);
                ToastUtils.showToast(0, reward3);

                temp3[0] = newCount3;
                VerifyFragment tar3 = (VerifyFragment) this.target;
                ((AppCompatTextView) tar3.binding.descText).setText(tar3.getString(R.string.setting_reward_count, temp3));

                break;
            }
        }
    }

}
