// Stand-in for TopOn / AnyThink (com.anythink): NativeAd — an express placeholder: rendering puts a view saying "Ad" into the container.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final String placementId;
    private ATNativeEventListener listener;
    private ATNativeView view;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Always true in this stub, while the SDK reports whether the loaded ad is an express one.
     */
    public boolean isNativeExpress() {
        return true;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public void renderAdContainer(ATNativeView container, android.view.View selfRenderView) {
        this.view = container;
        container.removeAllViews();
        container.addView(adstandin.PlaceholderAd.view(container.getContext(), () -> {
            if (listener != null) {
                listener.onAdClicked(container, new ATAdInfo(placementId));
            }
        }));
    }

    public void prepare(ATNativeView container, ATNativePrepareExInfo info) {
        if (listener != null) {
            ATNativeView target = container;
            adstandin.PlaceholderAd.post(() -> listener.onAdImpressed(target, new ATAdInfo(placementId)));
        }
    }

    public void destroy() {
        listener = null;
        if (view != null) {
            view.removeAllViews();
        }
    }
}
