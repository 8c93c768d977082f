/*
 * Packs a target object and an integer code into a Runnable, so that one class can carry deferred
 * work for many unrelated components. run() casts the target to the type its code expects and
 * makes one call on it, either an instance method or a static method taking the target. Codes 0 to
 * 28 have fixed branches, and any other code falls to the default. Two branches hold their own
 * logic: code 21 tears down a video surface, and code 22 performs one step of a side sheet settle.
 */
package com.smaato.sdk.core.lifecycle;

import player.VNode;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl;
import com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.BaseAd;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import io.bidmachine.AdCridThreadHandler;
import io.bidmachine.BidMachineAd$d;
import io.bidmachine.InitializationCallback;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.NetworkRegistryCallback;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the task selected by {@code operation} on {@code target}.
 */
public final class g_2 implements Runnable {
    /**
     * Picks the branch in run() and never changes after construction.
     */
    public final int operation;
    /**
     * Must have the type that the chosen branch casts to, or run() throws ClassCastException.
     */
    public final Object target;

    public g_2(Object target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each branch breaks after its work, with no fall-through between codes.
        switch (this.operation) {
            case 0:
                ProcessLifecycleOwner.c((ProcessLifecycleOwner) this.target);
                break;
            case 1:
                ((LocationAwareGdprImpl) this.target).checkConsentCountry();
                break;
            case 2:
                ((LocationAwareLgpdImpl) this.target).checkConsentCountry();
                break;
            case 3:
                ViewVisibilityObserver.b((ViewVisibilityObserver) this.target);
                break;
            case 4:
                OMWebViewViewabilityTracker.a((OMWebViewViewabilityTracker) this.target);
                break;
            case 5:
                ((InterstitialCsmAdLoader) this.target).loadAd();
                break;
            case 6:
                ((NativeAdViewModel) this.target).launchPrivacyUrl();
                break;
            case 7:
                ((RewardedCsmAdLoader) this.target).loadAd();
                break;
            case 8:
                RichMediaAdContentView.h((RichMediaAdContentView) this.target);
                break;
            case 9:
                ((RichMediaWebView) this.target).destroy();
                break;
            case 10:
                ((VastVideoPlayer) this.target).onCloseClicked();
                break;
            case 11:
                // Here the target is a listener rather than the owner of the method: it is passed
                // as the argument to a static UnityAdsImplementation method.
                UnityAdsImplementation.b((IUnityAdsTokenListener) this.target);
                break;
            case 12:
                BiddingBaseManager.c((BiddingBaseManager) this.target);
                break;
            case 13:
                ShowOperationState.a((ShowOperationState) this.target);
                break;
            case 14:
                BannerView.a((BannerView) this.target);
                break;
            case 15:
                ScarBannerContainer.a((ScarBannerContainer) this.target);
                break;
            case 16:
                BaseAd.b((BaseAd) this.target);
                break;
            case 17:
                BaseAdLoader.a((BaseAdLoader) this.target);
                break;
            case 18:
                OMInjector.a((OMInjector) this.target);
                break;
            case 19:
                UnclosedAdDetector.b((UnclosedAdDetector) this.target);
                break;
            case 20:
                ((MraidInteractor) this.target).handleVisibilityParamsCheck();
                break;
            case 21:
                // Releases the surface and its texture, detaching listeners first.
                video.VideoSurfaceView videoSurfaceView = (video.VideoSurfaceView) this.target;
                // Read into a local because the field is nulled at the end of this branch.
                Surface surface = videoSurfaceView.surface;
                // With no surface, the listeners are left alone and only the texture, if any, is
                // released.
                if (surface != null) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed meanwhile do not disturb the loop. Detaching happens before the
                    // release below.
                    for (VNode vNode : (CopyOnWriteArrayList<VNode>) videoSurfaceView.listeners) {
                        vNode.player.setVideoSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = videoSurfaceView.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are nulled, so a later run finds nulls and releases nothing a second
                // time.
                videoSurfaceView.surfaceTexture = null;
                videoSurfaceView.surface = null;
                break;
            case 22:
                behavior.SettleTracker settleTracker = (behavior.SettleTracker) this.target;
                // Reset at the start of every run, before settleTo below may be called again.
                settleTracker.settlePosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.owner;
                drag.DragHelper dragHelper = sideSheetBehavior.i;
                // With no drag helper, or once continueSettling returns false, x gets the target
                // state only while h equals 2. While settling continues, settleTo is called again
                // with the same target. For example, with targetState 3, settling finished and h
                // equal to 2, x(3) runs, but with h equal to 1 nothing more happens.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.x(settleTracker.targetState);
                    }
                } else {
                    settleTracker.settleTo(settleTracker.targetState);
                }
                break;
            case 23:
                AdCridThreadHandler.a((AdCridThreadHandler) this.target);
                break;
            case 24:
                io.bidmachine.f_2.c((io.bidmachine.f_2) this.target);
                break;
            case 25:
                BidMachineAd$d.a((BidMachineAd$d) this.target);
                break;
            case 26:
                ((InitializationCallback) this.target).onInitialized();
                break;
            case 27:
                // The target is the callback handed to a static NetworkRegistry method, not a
                // registry instance.
                NetworkRegistry.b((NetworkRegistryCallback) this.target);
                break;
            case 28:
                InternalGAMAd.d((InternalGAMAd) this.target);
                break;
            // Any code outside 0 to 28 runs this branch, so the target must then be an InternalAd.
            default:
                InternalAd.a((InternalAd) this.target);
                break;
        }
    }
}
