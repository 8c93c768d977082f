/*
 * Reposts the SKU-details callback's result and list onto the connector's main-thread Handler
 * through a DeferredTask with tag 9.
 */
package billing;

import android.os.Handler;

import app.tasks.DeferredTask;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.l_2;

import java.util.ArrayList;

public final class SkuDetailsListener implements l_2 {
    public final BillingConnector manager;

    public SkuDetailsListener(BillingConnector manager) {
        this.manager = manager;
    }

    @Override
    public final void b(final BillingResult billingResult, final ArrayList list) {
        ((Handler)this.manager.mainHandler).post(new DeferredTask(this, billingResult, list, 9));
    }
}
