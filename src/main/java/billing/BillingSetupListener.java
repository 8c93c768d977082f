/*
 * Receives the billing client's connection callbacks, records the setup result on the connector,
 * and posts follow-up work to the connector's main-thread Handler.
 */
package billing;

import android.os.Handler;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import runnables.FlaggedRunnable;
import app.tasks.TaskDispatcher;

public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingConnector manager;

    public BillingSetupListener(BillingConnector manager) {
        this.manager = manager;
    }

    @Override
    public final void onBillingSetupFinished(final BillingResult billingResult) {
        // The result is stored before the check so that connect and addListener also see failed
        // results.
        this.manager.billingResult = billingResult;
        // Any nonzero code is handled the same way as a lost connection.
        if (billingResult.a != 0) {
            this.onBillingServiceDisconnected();
            return;
        }
        ((Handler)this.manager.mainHandler).post(new FlaggedRunnable(this, false, billingResult, 8));
    }

    @Override
    public final void onBillingServiceDisconnected() {
        ((Handler)this.manager.mainHandler).post(new TaskDispatcher(this, 7));
    }
}
