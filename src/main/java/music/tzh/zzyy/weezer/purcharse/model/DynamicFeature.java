/*
 * Holds a purchasable feature and its product list, and tracks whether any of those products
 * appears in a Google Play Billing purchase. As a billing listener it ignores the setup,
 * disconnect, product-detail and acknowledge callbacks. The purchase-update and purchase-query
 * callbacks both feed the same ownership check, which writes the owned flag. The object is
 * Parcelable: writeToParcel fixes the field order, and instances come from a shared
 * MultiParcelableCreator.
 */
package music.tzh.zzyy.weezer.purcharse.model;

import app.purchase.BillingEventListener;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DynamicFeature implements Parcelable, BillingEventListener {
    public static final Parcelable.Creator<DynamicFeature> CREATOR = new MultiParcelableCreator(17);
    public String featureName;

    public int maxAppVersion;
    public int minAppVersion;
    public int priority;
    /**
     * Raw list whose elements checkPurchases casts to DynamicProduct. It must be non-null whenever
     * a non-null purchase list arrives, because isEmpty() is called on it first.
     */
    public ArrayList products;
    public boolean owned;

    @Override
    public final int describeContents() {
        return hashCode();
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        checkPurchases(billingResult, purchases);
    }

    @Override
    public final void onProductDetailsLoaded(BillingResult billingResult, ArrayList purchases) {
    }

    @Override
    public final void onPurchasesQueried(BillingResult billingResult, List purchases) {
        checkPurchases(billingResult, purchases);
    }

    @Override
    public final void onPurchaseAcknowledged(BillingResult billingResult) {
    }

    /**
     * Response code 0 is the Play Billing OK code. Owned is recomputed only when that code arrives
     * with a non-null purchase list and a non-empty product list; otherwise it keeps its old
     * value. The break only stops the scan for the current product, and nothing resets owned
     * inside the loop, so one match decides it. Example: products a and b against a single
     * purchase listing b ends with owned true.
     */
    public final void checkPurchases(BillingResult billingResult, List purchases) {

        if (purchases != null) {

            List products = this.products;

            if (!products.isEmpty() && billingResult.getResponseCode() == 0) {
                this.owned = false;
                Iterator productIterator = products.iterator();

                while (productIterator.hasNext()) {
                    String productId = ((DynamicProduct) productIterator.next()).productId;
                    Iterator purchasesIterator = purchases.iterator();

                    while (purchasesIterator.hasNext()) {
                        List productsInPurchases = ((Purchase) purchasesIterator.next()).a();
                        if (productsInPurchases.contains(productId)) {
                            this.owned = true;
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.featureName);
        parcel.writeInt(this.minAppVersion);
        parcel.writeInt(this.maxAppVersion);
        parcel.writeInt(this.priority);
        parcel.writeList(this.products);
        parcel.writeByte(this.owned ? ((byte) 1) : ((byte) 0));
    }
}
