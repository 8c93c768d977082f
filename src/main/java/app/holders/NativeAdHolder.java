/*
 * Shows one ad inside a list row, taking it from the shared page banner loader held by AdManager.
 * loadAd chooses among four actions: hide the slot, show an ad the loader already holds, register
 * itself as the callback for a load in progress, or start a new load. Results that arrive later
 * come back through NativeAdLoadCallback into showAd. showAd picks a view for the ad by its
 * runtime class, puts it in binding.adContainer, and clears the loader's isLoaded and isLoading
 * flags, so the next loadAd starts a fresh load. getRotationAnimator lazily builds a spinner for
 * the loading icon.
 */
package app.holders;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;

import binding.MaxAdHolder;
import app.async.MultiBinding;
import app.music.player.PurchaseManager;
import ads.callback.AdManager;
import ads.callback.PriorityAdLoader;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public final class NativeAdHolder extends RecyclerView.ViewHolder {
    public MaxAdHolder binding;
    public Context context;
    public RecyclerView recyclerView;
    public ObjectAnimator rotationAnimator;

    /**
     * Builds the animator on the first call and returns the same instance afterward. It targets
     * binding.loadingIcon, so binding must be set before the first call. The animator repeats
     * forever (-1), turning 0 to 359 degrees each second at constant speed. This method does not
     * start it.
     */
    public final ObjectAnimator getRotationAnimator() {
        if (this.rotationAnimator == null) {
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat((ImageView) this.binding.loadingIcon, "rotation", 0.0f, 359.0f);
            this.rotationAnimator = objectAnimatorOfFloat;
            objectAnimatorOfFloat.setRepeatCount(-1);
            this.rotationAnimator.setDuration(1000L);
            this.rotationAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
        }
        return this.rotationAnimator;
    }

    // Hides the ad slot for users with the processing flag set; otherwise shows a cached ad or waits for one.
    public final void loadAd() {
        // When the processing flag is set, the container's views are removed and the container is
        // set to GONE, so the row takes no space. With a null binding the method just returns. No
        // ad is requested in either case.
        if (PurchaseManager.getInstance().processing) {
            MaxAdHolder maxAdHolder = this.binding;
            if (maxAdHolder != null) {
                FrameLayout frameLayout = maxAdHolder.adContainer;
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // The branches follow the loader's state. With no loader yet, a load is requested with
        // callback type 2. With an ad ready, it is shown at once. With a load running, this
        // holder's callback (type 0) replaces any callback set before. If the loader is neither
        // loaded nor loading, for example after showAd cleared both flags, a new load is requested
        // with type 1.
        if (AdManager.getInstance().pageBannerLoader == null) {
            AdManager.getInstance().loadPageBannerAd(new NativeAdLoadCallback(this, 2));
        } else if (AdManager.getInstance().pageBannerLoader.isLoaded) {
            showAd(AdManager.getInstance().pageBannerLoader.loadedAd);
        } else if (AdManager.getInstance().pageBannerLoader.isLoading) {
            AdManager.getInstance().pageBannerLoader.callback = new NativeAdLoadCallback(this, 0);
        } else {
            AdManager.getInstance().loadPageBannerAd(new NativeAdLoadCallback(this, 1));
        }
    }

    // Puts the given ad object into the container, choosing the view by its network type.
    public final void showAd(Object obj) {
        MaxAdHolder maxAdHolder = this.binding;
        Context context = this.context;
        // With a null context nothing is shown and the loader's flags stay unchanged, so a ready
        // ad remains available to the next loadAd.
        if (context != null) {
            try {
                // Old children are removed first, so rebinding a recycled row never leaves two ads
                // in the container.
                maxAdHolder.adContainer.removeAllViews();
                FrameLayout frameLayout = maxAdHolder.adContainer;
                frameLayout.setVisibility(View.VISIBLE);
                // A Google native ad goes into an inflated TemplateView styled with a default
                // NativeTemplateStyle. The template's root LinearLayout, not the TemplateView
                // itself, is added to the container.
                if (obj instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    MultiBinding templateBinding = MultiBinding.inflateTemplateView(LayoutInflater.from(context));
                    TemplateView templateView = (TemplateView) templateBinding.secondary;
                    templateView.setStyles(new NativeTemplateStyle());
                    templateView.setNativeAd((com.google.android.gms.ads.nativead.NativeAd) obj);
                    frameLayout.addView((LinearLayout) templateBinding.root);
                } else if (obj instanceof NativeAd) {
                    NativeAd nativeAd = (NativeAd) obj;
                    // Only express native ads are rendered and added. A non-express NativeAd adds
                    // nothing, but the container is still made visible and the loader flags are
                    // still cleared.
                    if (nativeAd.isNativeExpress()) {
                        MultiBinding nativeBinding = MultiBinding.inflateNativeAdView(LayoutInflater.from(context));
                        ATNativeView aTNativeView = (ATNativeView) nativeBinding.secondary;
                        nativeAd.renderAdContainer(aTNativeView, null);
                        nativeAd.prepare(aTNativeView, new ATNativePrepareExInfo());
                        frameLayout.addView((ATNativeView) nativeBinding.root);
                    }
                } else if (obj instanceof MaxNativeAd) {
                    // For a MaxNativeAd the object itself is not added; the container receives the
                    // loader's prepared nativeAdView instead.
                    frameLayout.addView(AdManager.getInstance().pageBannerLoader.nativeAdView);
                } else if (obj instanceof AdView) {
                    // Banner types (AdView, MaxAdView, ATBannerView) are views themselves and are
                    // added as they are. An object of any other type leaves the container empty.
                    frameLayout.addView((AdView) obj);
                } else if (obj instanceof MaxAdView) {
                    frameLayout.addView((MaxAdView) obj);
                } else if (obj instanceof ATBannerView) {
                    frameLayout.addView((ATBannerView) obj);
                }
                frameLayout.setVisibility(View.VISIBLE);
                // Clearing both flags makes the loader count as neither loaded nor loading, so the
                // next loadAd takes its last branch and requests a new ad.
                PriorityAdLoader priorityAdLoader = AdManager.getInstance().pageBannerLoader;
                priorityAdLoader.isLoaded = false;
                priorityAdLoader.isLoading = false;
            } catch (Exception e) {
                Log.e("mixad", e.getMessage(), e);
            }
        }
    }

    public NativeAdHolder(View view) {
        super(view);
    }
}
