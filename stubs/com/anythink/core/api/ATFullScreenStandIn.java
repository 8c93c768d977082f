// Stand-in for TopOn / AnyThink (com.anythink): the shared load/show logic of its full-screen formats (placeholder dialog saying "Ad").
package com.anythink.core.api;

import android.app.Activity;

public abstract class ATFullScreenStandIn {
    protected final String placementId;
    private boolean ready;

    protected ATFullScreenStandIn(String placementId) {
        this.placementId = placementId;
    }

    protected abstract void onLoaded();

    protected abstract void onShown(ATAdInfo info);

    protected abstract void onClicked(ATAdInfo info);

    protected abstract void onClosed(ATAdInfo info);

    protected abstract void onShowFailed(AdError error, ATAdInfo info);

    public void load() {
        adstandin.PlaceholderAd.afterLoad(() -> {
            ready = true;
            onLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(placementId);
        if (!ready) {
            onShowFailed(new AdError("4001", "No ad ready to show"), info);
            return;
        }
        ready = false;
        if (!adstandin.PlaceholderAd.showFullScreen(activity, () -> onShown(info), () -> onClicked(info), () -> onClosed(info))) {
            onShowFailed(new AdError("4002", "No activity to show the ad in"), info);
        }
    }
}
