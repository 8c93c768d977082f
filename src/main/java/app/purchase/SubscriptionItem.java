/*
 * Row state for one product: price in micros, selection and discount.
 */
package app.purchase;

import com.android.billingclient.api.ProductDetails;

public final class SubscriptionItem {
    public ProductDetails product;
    public int discountPercent;
    public boolean selected;
    public long priceMicros;
}
