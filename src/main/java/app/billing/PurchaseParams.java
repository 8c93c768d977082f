/*
 * Holds a count and a label and copies them into fields a and b of a new f_2.
 */
package app.billing;

import com.android.billingclient.api.f_2;

public final class PurchaseParams {
    public int count;
    public String label;

    public final f_2 toParams() {
        f_2 result = new f_2();
        result.a = this.count;
        result.b = this.label;
        return result;
    }
}
