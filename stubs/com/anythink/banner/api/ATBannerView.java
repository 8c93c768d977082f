// Stand-in for TopOn / AnyThink (com.anythink): ATBannerView — a load shows a placeholder saying "Ad" after a short delay.
package com.anythink.banner.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public ATBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; the SDK reports each ad source's bidding and loading steps to this listener.
     */
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void loadAd() {
        adstandin.PlaceholderAd.afterLoad(() -> {
            if (destroyed) {
                return;
            }
            ATAdInfo info = new ATAdInfo(placementId);
            removeAllViews();
            addView(adstandin.PlaceholderAd.view(getContext(), () -> {
                if (listener != null) {
                    listener.onBannerClicked(info);
                }
            }));
            if (listener != null) {
                listener.onBannerLoaded();
                listener.onBannerShow(info);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
