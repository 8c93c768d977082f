/*
 * Declares the callbacks a billing client wrapper calls at each step: connection setup and loss,
 * purchase updates, loaded product details, queried purchases and acknowledgements. Each callback
 * except disconnection gets the BillingResult of its step.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the billing client's events: setup, disconnection, purchase updates, loaded product
 * details, queried purchases and acknowledgements.
 */
public interface BillingEventListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();

    void onPurchasesUpdated(BillingResult billingResult, List purchases);

    void onProductDetailsLoaded(BillingResult billingResult, ArrayList purchases);

    void onPurchasesQueried(BillingResult billingResult, List purchases);

    void onPurchaseAcknowledged(BillingResult billingResult);
}
