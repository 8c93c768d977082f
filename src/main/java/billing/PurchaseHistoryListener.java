/*
 * Forwards the purchase-history callback's result and list to the connector's main-thread Handler
 * through a DeferredTask, so that handling runs on the main thread.
 */
package billing;

import android.os.Handler;

import app.tasks.DeferredTask;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.n_2;

import java.util.List;

public final class PurchaseHistoryListener implements n_2 {
    public final BillingConnector manager;

    public PurchaseHistoryListener(BillingConnector manager) {
        this.manager = manager;
    }

    @Override
    public final void a(final BillingResult billingResult, final List list) {
        ((Handler)this.manager.mainHandler).post(new DeferredTask(this, billingResult, list));
    }
}
