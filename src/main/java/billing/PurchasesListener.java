/*
 * Serves as the client's purchases listener and reposts each result and purchase list onto the
 * connector's main-thread Handler through a DeferredTask with tag 8.
 */
package billing;

import android.os.Handler;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.o_2;

import app.tasks.DeferredTask;

import java.util.List;

public final class PurchasesListener implements o_2 {
    public final BillingConnector manager;

    public PurchasesListener(BillingConnector manager) {
        this.manager = manager;
    }

    @Override
    public final void g(final BillingResult billingResult, final List list) {
        ((Handler)this.manager.mainHandler).post(new DeferredTask(this, billingResult, list, 8));
    }
}
