/*
 * Bridges the premium-lost callback to one MainActivity, holding a strong reference to it for as
 * long as this listener stays registered.
 */
package mainui;

import app.listener.ActionListener;

import music.tzh.zzyy.weezer.ui.MainActivity;

/**
 * MainActivity's registration with PurchaseManager: when premium is lost the banner slot is
 * loaded again (loadNormalBannerAd reads PurchaseManager.processing).
 */
public final class BillingListener implements ActionListener {
    public final MainActivity activity;
    public final int kind;

    public BillingListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPremiumLost() {
        // Runs on whichever thread fires onPremiumLost, with no thread switch of its own.
        activity.loadNormalBannerAd();
    }
}
