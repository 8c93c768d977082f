// Stand-in for TopOn / AnyThink (com.anythink): ATSplashAd — loads after a short delay; show puts a placeholder saying "Ad" in the container,
// and a tap on it reports the click and dismisses it (its view leaves the container).
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Loading always succeeds here and never calls onNoAdError or onAdLoadTimeout, as the SDK can.
     */
    public void loadAd() {
        adstandin.PlaceholderAd.afterLoad(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready || container == null) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        container.removeAllViews();
        android.widget.TextView view = adstandin.PlaceholderAd.view(activity, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only a tap dismisses it here, because the SDK's skip button and countdown are missing.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(info);
            }
            container.removeView(v);
            if (listener != null) {
                listener.onAdDismiss(info, new ATSplashAdExtraInfo());
            }
        });
        container.addView(view);
        if (listener != null) {
            listener.onAdShow(info);
        }
    }
}
