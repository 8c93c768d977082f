/*
 * Bridges TopOn banner events to a PriorityAdLoader, passing on load, show, click, close and
 * failure. Each show and each successful auto-refresh also reports revenue. Auto-refresh failures,
 * deeplink events and download-confirm events are only logged.
 */
package ads.callback;

import android.content.Context;
import android.util.Log;

import topon.AdContainer;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public final class BannerAdListener3 implements ATBannerExListener {
    /**
     * Must hold an ATBannerView as its view, since onBannerLoaded casts it and hands it to the
     * loader as the loaded ad.
     */
    public final AdContainer bannerHolder;
    public final PriorityAdLoader callback;

    public BannerAdListener3(AdContainer adContainer, PriorityAdLoader priorityAdLoader) {
        this.bannerHolder = adContainer;
        this.callback = priorityAdLoader;
    }

    @Override
    public final void onBannerAutoRefreshFail(AdError adError) {
        Log.i("mixad", "topon onBannerAutoRefreshFail ");
    }

    @Override
    public final void onBannerAutoRefreshed(ATAdInfo aTAdInfo) {
        Log.i("mixad", "topon onBannerAutoRefreshed ");
        String networkName = aTAdInfo.getNetworkName();
        // Revenue is scaled by one million before it is reported, so 0.0025 becomes 2500.0; the
        // other arguments are fixed labels for source and format.
        double publisherRevenue = aTAdInfo.getPublisherRevenue() * 1000000;
        String currency = aTAdInfo.getCurrency();
        this.callback.reportAdRevenue(
                "topon", networkName, publisherRevenue, currency, 0, "banner", "6.4.69");
    }

    @Override
    public final void onBannerClicked(ATAdInfo aTAdInfo) {
        Log.i("mixad", "topon onBannerClicked ");
        this.callback.onClick();
    }

    @Override
    public final void onBannerClose(ATAdInfo aTAdInfo) {
        Log.i("mixad", "topon onBannerClose ");
        this.callback.onClosed();
    }

    @Override
    public final void onBannerFailed(AdError adError) {
        Log.i("mixad", "topon onBannerFailed errorCode = " + adError.getCode() + " message = " + adError.getFullErrorInfo());
        // Passes the SDK error object straight through; its code and full text are only logged.
        this.callback.onPlayFailed(adError);
    }

    @Override
    public final void onBannerLoaded() {
        Log.i("mixad", "topon onBannerLoaded ");
        PriorityAdLoader priorityAdLoader = this.callback;
        // The loaded event carries no ad object, so the view is taken from the holder given at
        // construction.
        ATBannerView view = (ATBannerView) this.bannerHolder.view;
        priorityAdLoader.onLoaded(view);
    }

    @Override
    public final void onBannerShow(ATAdInfo aTAdInfo) {
        Log.i("mixad", "topon onBannerShow ");
        // Shown is signalled before revenue is reported, with the same scaling as
        // onBannerAutoRefreshed.
        this.callback.onShown();
        String networkName = aTAdInfo.getNetworkName();
        double publisherRevenue = aTAdInfo.getPublisherRevenue() * 1000000;
        String currency = aTAdInfo.getCurrency();
        this.callback.reportAdRevenue(
                "topon", networkName, publisherRevenue, currency, 0, "banner", "6.4.69");
    }

    @Override
    public final void onDeeplinkCallback(boolean z, ATAdInfo aTAdInfo, boolean z2) {
        Log.i("mixad", "topon onDeeplinkCallback ");
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
        Log.i("mixad", "topon onDownloadConfirm ");
    }
}
