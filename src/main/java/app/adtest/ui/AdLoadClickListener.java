/*
 * Handles taps on the load button of an ad-test AdLoadHolder. Kind 0 shows the loading state,
 * builds an ad loader from the format of the holder's network config adapter, and starts loading
 * into the activity. Any other kind logs an event, shows the loaded ad, then restores the button
 * label and the holder's load listener, so the next tap loads again.
 */
package app.adtest.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.core.AdDispatcher;
import logging.EventLogger;

public final class AdLoadClickListener implements View.OnClickListener {

    // what branch of onClick(View) this instance runs
    public final int kind;

    public final AdLoadHolder host;

    /**
     * Activity that both loadAd and showAd receive, despite the field name.
     */
    public final FragmentActivity fragment;

    public AdLoadClickListener(AdLoadHolder host, FragmentActivity fragment, int kind) {
        this.kind = kind;
        this.host = host;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0: {
                host.showLoading(true);
                // The loader is kept on the holder because the show branch below and
                // ClickDispatcher kind 0 read host.adLoader later.
                host.adLoader = host.networkConfig.getAdapter().getFormat().createAdLoader(host.networkConfig, host);
                host.adLoader.loadAd(fragment);
            }
            break;

            default: {
                // The dispatcher built from the network config and 1 goes to EventLogger.log, with
                // the tapped view's context, before the ad is shown.
                AdDispatcher dispatcher = new AdDispatcher(host.networkConfig, 1);
                Context context = v.getContext();
                EventLogger.log(dispatcher, context);
                host.adLoader.showAd(fragment);
                // Same label resource id that ClickDispatcher kind 0 restores when a load is
                // cancelled.
                host.loadButton.setText(2132017894);
                host.loadButton.setOnClickListener(host.loadClickListener);
            }
            break;
        }
    }
}
