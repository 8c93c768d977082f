// Stand-in for Play Billing's com.android.billingclient.api.ProxyBillingActivityV2: the activity that hands a billing flow's result back through a ResultReceiver.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/**
 * Has no lifecycle code, so it never launches a flow or sends w or v a result.
 */
public class ProxyBillingActivityV2 extends Activity {
    /** Where the result goes; null when the caller gave none. */
    public ResultReceiver w;
    /** Where the alternative-billing-only dialog's result goes (app.async.ServiceBridge); null when none. */
    public ResultReceiver v;
}
