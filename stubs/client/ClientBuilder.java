// Stand-in for Play Billing's BillingClient.Builder: builds the stand-in client (com.android.billingclient.api.c_2).
package client;

import android.content.Context;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.o_2;

public class ClientBuilder {
    public final Context context;
    /** Pending-purchases setting. */
    public Object factory;
    public o_2 purchasesListener;

    public ClientBuilder(Context context) {
        this.context = context;
    }

    public c_2 build() {
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (purchasesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // factory is unchecked; Play Billing also throws when pending purchases were not enabled.
        return new c_2(purchasesListener);
    }
}
