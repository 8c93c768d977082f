/*
 * Forwards the consume callback's BillingResult to the connector's main-thread Handler by wrapping
 * it in a FlaggedRunnable with tag 9.
 */
package billing;

import android.os.Handler;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.a_2;

import runnables.FlaggedRunnable;

public final class ConsumeListener implements a_2 {
    public final BillingConnector manager;

    public ConsumeListener(BillingConnector manager) {
        this.manager = manager;
    }

    @Override
    public final void h(final BillingResult billingResult) {
        ((Handler)this.manager.mainHandler).post(new FlaggedRunnable(this, false, billingResult, 9));
    }
}
