package app.purchase;

import com.android.billingclient.api.k_2;

/**
 * One product row. priceMicros is the price in millionths of the currency unit.
 */
public final class SubscriptionItem {
    public k_2 product;
    public int discountPercent;
    public boolean selected;
    public long priceMicros;
}
