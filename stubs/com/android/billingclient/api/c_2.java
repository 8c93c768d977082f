// Stand-in for Play Billing's BillingClient (obfuscated c_2). It connects, lists the products asked for
// with made-up prices, reports no purchase, and every purchase flow ends unpaid (user cancelled).
// Only a test may hand it purchases, through setPurchasesForTest.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {
    private static final long DELAY_MS = 50L;
    private static final List<Purchase> testPurchases = new ArrayList<>();

    /** Lock guarding the connection state. */
    public final Object a = new Object();
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int b;

    private final o_2 purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public c_2(o_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: the purchases the stand-in reports from then on (null or empty: none). */
    public static void setPurchasesForTest(List<Purchase> purchases) {
        synchronized (testPurchases) {
            testPurchases.clear();
            if (purchases != null) {
                testPurchases.addAll(purchases);
            }
        }
    }

    /** startConnection: connects after a short delay and reports OK (once, however often it is asked meanwhile). */
    public void c(BillingClientStateListener listener) {
        synchronized (a) {
            if (b == 2) {
                handler.post(() -> listener.onBillingSetupFinished(new BillingResult(0, "")));
                return;
            }
            // A listener passed while connecting is dropped and never called; the library answers
            // it at once with DEVELOPER_ERROR.
            if (b == 1) {
                // Already connecting: the pending connection reports to the listener.
                return;
            }
            // A closed client (state 3) connects again here; the library refuses it with
            // SERVICE_DISCONNECTED.
            b = 1;
        }
        handler.postDelayed(() -> {
            synchronized (a) {
                b = 2;
            }
            listener.onBillingSetupFinished(new BillingResult(0, ""));
        }, DELAY_MS);
    }

    /** launchBillingFlow: the flow opens and the user leaves it without paying. */
    public BillingResult f(Activity activity, Object flowParams) {
        // Both arguments are ignored, and the updates listener always gets code 1 with null
        // purchases, whereas the library shows the Play purchase screen.
        handler.postDelayed(() -> {
            if (purchasesUpdatedListener != null) {
                purchasesUpdatedListener.g(new BillingResult(1, "User canceled"), null);
            }
        }, DELAY_MS);
        return new BillingResult(0, "");
    }

    /** acknowledgePurchase. */
    public void d(Object acknowledgeParams, a_2 listener) {
        // Reports OK without checking the connection or the params, both of which the library
        // checks first.
        handler.postDelayed(() -> listener.h(new BillingResult(0, "")), DELAY_MS);
    }

    /** queryPurchasesAsync: the purchases a test set of the asked type, otherwise none. */
    public void b(app.tasks2.QueryParams params, n_2 listener) {
        ArrayList<Purchase> result = new ArrayList<>();
        synchronized (testPurchases) {
            for (Purchase purchase : testPurchases) {
                if (params == null || params.productType.equals(purchase.c.optString("productType", "subs"))) {
                    result.add(purchase);
                }
            }
        }
        handler.postDelayed(() -> listener.a(new BillingResult(0, ""), result), DELAY_MS);
    }

    /** queryProductDetailsAsync: details with made-up prices for every product asked for. */
    public void g(Object params, l_2 listener) {
        List products = Collections.emptyList();
        if (params instanceof com.smaato.sdk.core.remoteconfig.publisher.d_2
                && ((com.smaato.sdk.core.remoteconfig.publisher.d_2) params).value instanceof List) {
            products = (List) ((com.smaato.sdk.core.remoteconfig.publisher.d_2) params).value;
        }
        ArrayList<ProductDetails> details = new ArrayList<>();
        for (Object item : products) {
            p_2 product = (p_2) item;
            details.add(makeDetails(product.a, product.b));
        }
        handler.postDelayed(() -> listener.b(new BillingResult(0, ""), details), DELAY_MS);
    }

    private static ProductDetails makeDetails(String productId, String type) {
        ProductDetails details = new ProductDetails();
        details.c = productId;
        details.d = type;
        long micros = madeUpPriceMicros(productId, type);
        String formatted = String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
        JSONObject json = new JSONObject();
        try {
            json.put("productId", productId);
            json.put("type", type);
        } catch (JSONException ignored) {
        }
        details.b = json;
        if ("subs".equals(type)) {
            ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase();
            phase.a = formatted;
            phase.b = micros;
            phase.c = "USD";
            phase.d = productId.contains("weekly") ? "P1W" : productId.contains("yearly") ? "P1Y" : "P1M";
            ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails();
            offer.a = "offer-token-" + productId;
            offer.b = new ProductDetails.PricingPhases();
            offer.b.a.add(phase);
            ArrayList offers = new ArrayList();
            offers.add(offer);
            details.h = offers;
        } else {
            ProductDetails.OneTimePurchaseOfferDetails offer = new ProductDetails.OneTimePurchaseOfferDetails();
            offer.a = formatted;
            offer.b = micros;
            offer.c = "USD";
            offer.d = "offer-token-" + productId;
            details.oneTimeOffer = offer;
        }
        return details;
    }

    /**
     * Prices and periods follow the id's wording: 'pro_yearly' gives 29_990_000 micros, shown as
     * $29.99 USD with period P1Y; the library returns the store's own prices.
     */
    private static long madeUpPriceMicros(String productId, String type) {
        if (productId == null) {
            return 4_990_000L;
        }
        if (productId.contains("weekly")) {
            return 1_990_000L;
        }
        if (productId.contains("monthly")) {
            return 4_990_000L;
        }
        if (productId.contains("yearly")) {
            return 29_990_000L;
        }
        return "subs".equals(type) ? 4_990_000L : 9_990_000L;
    }
}
