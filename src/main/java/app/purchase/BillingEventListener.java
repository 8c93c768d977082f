/*
 * Turns each billing callback into calls to this interface's named methods. Every listener must
 * implement setup finished, service disconnected and purchases updated. The other callbacks have
 * empty defaults and are each delivered under two or three names, so a listener overrides the name
 * it uses.
 */
package app.purchase;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.n_2;
import com.android.billingclient.api.o_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A listener registered with billing.BillingConnector. The connector hands every billing callback
 * to each registered listener through the client's listener methods (g, b, a, h); they forward to
 * the named callbacks. The listeners name the query, details and acknowledge callbacks in
 * different ways, so each of those is forwarded under every name and a listener overrides the one
 * it uses.
 */
public interface BillingEventListener extends com.android.billingclient.api.BillingClientStateListener, o_2, l_2, n_2,
        com.android.billingclient.api.a_2 {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();

    void onPurchasesUpdated(BillingResult billingResult, List purchases);

    /**
     * The empty defaults let a listener override only the one name it relies on. A listener that
     * overrides two names of the same callback runs both for a single result.
     */
    default void onProductDetailsResponse(BillingResult billingResult, ArrayList productDetails) {
    }

    default void onProductDetailsLoaded(BillingResult billingResult, ArrayList productDetails) {
    }

    default void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
    }

    default void onPurchasesResponse(BillingResult billingResult, List purchases) {
    }

    default void onPurchasesQueried(BillingResult billingResult, List purchases) {
    }

    default void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }

    default void onBillingResult(BillingResult billingResult) {
    }

    default void onPurchaseAcknowledged(BillingResult billingResult) {
    }

    /**
     * g is the single path to onPurchasesUpdated, passing the purchases list unchanged.
     */
    @Override
    default void g(BillingResult billingResult, List purchases) {
        onPurchasesUpdated(billingResult, purchases);
    }

    /**
     * b passes the same details list first to onProductDetailsResponse and then to
     * onProductDetailsLoaded.
     */
    @Override
    default void b(BillingResult billingResult, ArrayList productDetails) {
        onProductDetailsResponse(billingResult, productDetails);
        onProductDetailsLoaded(billingResult, productDetails);
    }

    /**
     * a passes one result to three names in a fixed order: query response, purchases response,
     * then purchases queried.
     */
    @Override
    default void a(BillingResult billingResult, List purchases) {
        onQueryPurchasesResponse(billingResult, purchases);
        onPurchasesResponse(billingResult, purchases);
        onPurchasesQueried(billingResult, purchases);
    }

    /**
     * h reports one acknowledge result three times, in this order: acknowledge response, billing
     * result, then purchase acknowledged.
     */
    @Override
    default void h(BillingResult billingResult) {
        onAcknowledgePurchaseResponse(billingResult);
        onBillingResult(billingResult);
        onPurchaseAcknowledged(billingResult);
    }
}
