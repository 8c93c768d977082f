/*
 * Singleton that runs in-app billing and keeps premium status in MusicDetailParser. After the
 * billing connector finishes setup, it reloads product details for the subscription and in-app ids
 * that ListBinding supplies, then queries both kinds of purchase. Replies that contain purchases
 * go to processPurchases, which sets premium, acknowledges any that are still unacknowledged, and
 * runs an ApiTask per product off the main thread. Replies with no purchases count down
 * pendingQueries, and premium is cleared only when every pending query came back empty.
 * getInstance must run before the static listener helpers are used, because it creates the
 * listener list.
 */
package app.music.player;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzco;

import app.ads.core.AdDispatcher;
import analytics.Analytics;
import adapter.AdsAdapter;
import app.async.DispatchHolder;
import app.media.bundle.MediaHandler;
import com.grack.nanojson.JsonObject;
import binding.ListBinding;
import format.MapFormatter;
import app.listener.ActionListener;
import app.music.parser.MusicDetailParser;
import app.purchase.BillingEventListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.single.CallableSingle;
import app.task.ApiTask;
import app.tasks2.QueryParams;
import app.ui.layout.AcknowledgeParams;
import app.util2.StringUtils;
import billing.BillingConnector;
import billing.ConsumeListener;
import billing.PurchaseHistoryListener;
import billing.SkuDetailsListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseManager implements BillingEventListener {

    /**
     * Set true when a purchase in state 1 is handled and false when premium is dropped; nothing in
     * this class reads it.
     */
    public boolean processing;
    /**
     * Number of purchase queries still awaiting an empty reply. queryPurchases resets it and
     * counts each query it issues, and an empty reply to processPurchases counts it down.
     */
    public int pendingQueries;
    /**
     * Product details whose identifier appears in ListBinding.getProductIds(); each identifier is
     * kept at most once.
     */
    public ArrayList subscriptionDetails;
    /**
     * Every product detail received, without duplicates; getSmallProductList filters this list.
     */
    public ArrayList productDetails;
    public String reportSource;
    public String referrer;

    public static PurchaseManager instance;
    /**
     * One connector is shared process-wide and created lazily by getBillingClient with this
     * manager as its event listener.
     */
    public static BillingConnector billingClient;

    /**
     * Last product id seen in processPurchases; onAcknowledgePurchaseResponse derives the reported
     * price from it.
     */
    public static String currentProductId;
    /**
     * Static and null until the first getInstance call, so addListener and removeListener do
     * nothing before then.
     */
    public static ArrayList<ActionListener> listeners;

    /**
     * Lazy singleton with no locking; the first call also resets the listener list.
     */
    public static PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
            instance.subscriptionDetails = new ArrayList();
            instance.productDetails = new ArrayList();
            instance.processing = false;
            instance.pendingQueries = 0;
            instance.reportSource = "";
            instance.referrer = "";
            listeners = new ArrayList<>();
        }
        return instance;
    }

    /**
     * Picks the offer with the lowest logged price amount and returns its token. Example: offer A
     * has entries 4990000 and 2990000, and offer B has 1990000; A first becomes the best at
     * 2990000, then B wins at 1990000, so B's token is returned.
     */
    public static String getCheapestOfferToken(com.android.billingclient.api.k_2 productDetails) {
        String str = "";
        long minPrice = Long.MAX_VALUE;
        if (productDetails.h != null) {
            for (com.android.billingclient.api.j offer : (List<com.android.billingclient.api.j>) productDetails.h) {
                com.anythink.basead.exoplayer.f.f_2.B(new StringBuilder("getOffToken offerToken : "), offer.a, "purcharse");
                for (com.android.billingclient.api.i price : (ArrayList<com.android.billingclient.api.i>) offer.b.a) {
                    com.anythink.basead.exoplayer.f.f_2.B(new StringBuilder("getOffToken priceAmount\uff1a").append(price.b)
                            .append("offerToken : "), offer.a, "purcharse");
                    // Strict less-than keeps the first offer on a tie. With no offers, or a null
                    // offer list, the result stays the empty string.
                    if (price.b < minPrice) {
                        minPrice = price.b;
                        str = offer.a;
                    }
                }
            }
        }
        return str;
    }

    /**
     * Duplicates are ignored, so registering the same listener twice still brings one
     * onPremiumLost call.
     */
    public static void addListener(ActionListener listener) {
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(ActionListener listener) {
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        com.anythink.basead.exoplayer.f.f_2.u(billingResult.a, "PurcharseManager onQueryPurchasesResponse: ", " ",
                billingResult.b, "purcharse");
        // Only a result code of 0 is processed; other codes are logged and dropped.
        if (billingResult.a == 0) {
            processPurchases(billingResult, purchases);
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, ArrayList list) {
        // A null result is logged and ignored, leaving both detail lists unchanged.
        if (billingResult == null) {
            Log.i("purcharse", "PurcharseManager onProductDetailsResponse: null BillingResult");
            return;
        }
        com.anythink.basead.exoplayer.f.f_2.u(billingResult.a, "PurcharseManager onProductDetailsResponse: ", " ",
                billingResult.b, "purcharse");
        // Each product is matched by the identifier that is also looked up in
        // ListBinding.getProductIds(). Repeated responses therefore add no duplicates to either
        // list.
        if (billingResult.a == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ProductDetails productDetails2 = (ProductDetails) it.next();
                com.anythink.basead.exoplayer.f.f_2.B(new StringBuilder("PurcharseManager onProductDetailsResponse: "),
                        productDetails2.c, "purcharse");
                boolean flag = false;
                Iterator it2 = subscriptionDetails.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        if (productDetails2.c.equals(((ProductDetails) it2.next()).c)) {
                            flag = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Subscriptions get only products that ListBinding lists; productDetails below
                // accepts any new product.
                if (!flag) {
                    ListBinding musicServiceManager = ListBinding.getInstance();
                    if (musicServiceManager.getProductIds().contains(productDetails2.c)) {
                        subscriptionDetails.add(productDetails2);
                    }
                }
                boolean flag2 = false;
                Iterator it3 = productDetails.iterator();
                while (true) {
                    if (it3.hasNext()) {
                        if (productDetails2.c.equals(((ProductDetails) it3.next()).c)) {
                            flag2 = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!flag2) {
                    productDetails.add(productDetails2);
                }
            }
        }
    }

    /**
     * The lock covers only the constructor call, not the null check, so two threads could each
     * build a connector.
     */
    public BillingConnector getBillingClient() {
        if (billingClient == null) {
            BillingConnector connector;
            synchronized (BillingConnector.class) {
                connector = new BillingConnector(this);
            }
            billingClient = connector;
        }
        return billingClient;
    }

    /**
     * Returns the known product details whose identifier is listed, case-insensitively, in the
     * config's small_purduct value. The config is read again for each product.
     */
    public ArrayList getSmallProductList() {
        ArrayList arrayList = new ArrayList();
        Iterator it = productDetails.iterator();
        while (it.hasNext()) {
            ProductDetails details = (ProductDetails) it.next();
            ListBinding listBinding = ListBinding.getInstance();
            List smallProducts;
            try {
                // Comma separated product ids from the remote config
                String config = ((JsonObject) listBinding.configStore).getString("small_purduct", null);
                Log.i("weezer_music", "getSmallProductList = " + config);
                // Example: "a_1,b_2" gives ["a_1", "b_2"]; spaces are not trimmed, so "a_1, b_2"
                // would not match "b_2".
                smallProducts = Arrays.asList(config.split(","));
            } catch (Exception e) {
                Log.e("weezer_music", e.getMessage(), e);
                smallProducts = new ArrayList();
            }
            Iterator it2 = smallProducts.iterator();
            while (it2.hasNext()) {
                if (((String) it2.next()).equalsIgnoreCase(details.c)) {
                    arrayList.add(details);
                }
            }
        }
        return arrayList;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        if (billingResult == null) {
            Log.i("purcharse", "PurcharseManager onPurchasesUpdated: null BillingResult");
            return;
        }
        com.anythink.basead.exoplayer.f.f_2.u(billingResult.a, "PurcharseManager onPurchasesUpdated: ", " ",
                billingResult.b, "purcharse");
        // Any non-zero code is reported as a purchase failure under reportSource. Codes 1, 5 and 7
        // also log the reason that their messages give.
        int i = billingResult.a;
        if (i != 0) {
            if (i == 1) {
                Analytics.reportPurchaseFailure(String.valueOf(billingResult.a), reportSource);
                Log.i("purcharse", "PurcharseManager onPurchasesUpdated: User canceled the purchase");
            } else if (i != 5) {
                if (i != 7) {
                    Analytics.reportPurchaseFailure(String.valueOf(billingResult.a), reportSource);
                } else {
                    Analytics.reportPurchaseFailure(String.valueOf(billingResult.a), reportSource);
                    Log.i("purcharse", "PurcharseManager onPurchasesUpdated: The user already owns this item");
                }
            } else {
                Analytics.reportPurchaseFailure(String.valueOf(billingResult.a), reportSource);
                Log.i("purcharse", "PurcharseManager onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.");
            }
        } else if (list == null) {
            Log.i("purcharse", "PurcharseManager processPurchases: with no purchases");
            Analytics.reportPurchaseFailure(String.valueOf(billingResult.a), reportSource);
        } else {
            processPurchases(billingResult, list);
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        com.anythink.basead.exoplayer.f.f_2.u(billingResult.a, "PurcharseManager onAcknowledgePurchaseResponse: ", " ",
                billingResult.b, "purcharse");
        // The price is parsed from currentProductId: "sub_9.99_year" gives 9.99. An id with fewer
        // than two underscores, or with a non-numeric middle part, throws here. The event is sent
        // whenever an id is set, whatever the result code.
        if (!StringUtils.isNullOrEmpty(currentProductId)) {
            com.anythink.basead.exoplayer.f.f_2.B(
                    new StringBuilder("PurcharseManager onAcknowledgePurchaseResponse currentProduct = "),
                    currentProductId, "purcharse");
            // The price is the part between the first and the last underscore of the product id
            float pay = Float.valueOf(currentProductId.substring(currentProductId.indexOf("_") + 1, currentProductId.lastIndexOf("_"))).floatValue();
            Bundle bundle = new Bundle();
            bundle.putFloat("value", pay);
            bundle.putString("content", currentProductId);
            bundle.putString("source", ListBinding.getInstance().getPurchaseSource());
            // Read through getInstance, which returns this same object.
            bundle.putString("reffer", getInstance().referrer);
            Analytics.logEvent(bundle, "premium_suc");
            Analytics.logCustomEvent(bundle, "premium_suc");
            Analytics.logValueEvent("premium_suc", pay);
            Bundle fbBundle = android.support.v4.media.a_2.d("fb_content", currentProductId);
            // The amount always goes to the purchase logger in USD, with the product id as
            // fb_content.
            Analytics.getPurchaseLogger().logPurchase(new BigDecimal(pay), Currency.getInstance("USD"), fbBundle);
        }
    }

    public void processPurchases(BillingResult billingResult, List purchasesList) {
        // A null list only logs. A non-empty list handles each purchase and returns. An empty list
        // counts down pendingQueries.
        if (purchasesList != null) {
            if (purchasesList.size() > 0) {
                Iterator it = purchasesList.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    Log.i("purcharse", "PurcharseManager processPurchases purcharse state : " + purchase.b());
                    Log.i("purcharse", "PurcharseManager processPurchases OriginalJson : " + purchase.a);
                    // Only purchases in state 1 are handled; purchases in any other state are only
                    // logged.
                    if (purchase.b() == 1) {
                        String orderId = purchase.c.optString("orderId");
                        // An empty order id is turned into null; it is only logged.
                        if (TextUtils.isEmpty(orderId)) {
                            orderId = null;
                        }
                        Log.i("purcharse", "PurcharseManager processPurchases orderId : " + orderId);
                        MusicDetailParser.setPremium(true);
                        processing = true;
                        MusicDetailParser.setPurchaseTime(purchase.c.optLong("purchaseTime"));
                        BillingConnector bc = getBillingClient();
                        // When the connector is not ready, it only starts a connection; this pass
                        // acknowledges nothing, but the product steps below still run.
                        if (bc.isInitialized() && bc.isConnected()) {
                            if (billingResult.a == 0) {
                                Iterator iter = purchasesList.iterator();
                                // Runs over the whole list again for each state-1 purchase, so a
                                // list with two such purchases can send the same acknowledgement
                                // twice.
                                while (iter.hasNext()) {
                                    Purchase next = (Purchase) iter.next();
                                    if (bc.isInitialized() && bc.isConnected()) {
                                        // A missing acknowledged field counts as true, so only
                                        // purchases explicitly marked false are acknowledged.
                                        if (next != null && next.b() == 1 && !next.c.optBoolean("acknowledged", true)) {
                                            JSONObject json = next.c;
                                            // The "token" key is tried first, then
                                            // "purchaseToken". optString returns "" rather than
                                            // null for a missing key, so the null check cannot
                                            // fail on that account.
                                            String optString = json.optString("token", json.optString("purchaseToken"));
                                            if (optString == null) {
                                                throw new IllegalArgumentException("Purchase token must be set");
                                            }
                                            AcknowledgeParams ackParams = new AcknowledgeParams();
                                            ackParams.purchaseToken = optString;
                                            AcknowledgeParams params = ackParams;
                                            ((com.android.billingclient.api.c_2) bc.billingClient).d(params, (ConsumeListener) bc.consumeListener);
                                        }
                                    } else {
                                        bc.connect();
                                    }
                                }
                            }
                        } else {
                            bc.connect();
                        }
                        // Each product string of the purchase updates MusicDetailParser and
                        // currentProductId, so after the loop both hold the last one.
                        Iterator it2 = purchase.a().iterator();
                        while (it2.hasNext()) {
                            String productId = (String) it2.next();
                            MusicDetailParser.setPurchasedProduct(productId);
                            Log.i("purcharse", "PurcharseManager processPurchases product : " + productId);
                            currentProductId = productId;
                            AdsAdapter.getHttpClient();
                            // Success and error from the task both go to this DispatchHolder on
                            // the main thread; MediaHandler then also receives the final value or
                            // error.
                            DispatchHolder resultHandler = new DispatchHolder(20, this, productId);
                            ApiTask task = new ApiTask(productId, purchase, 1);
                            // The ApiTask runs on the io scheduler and its result is delivered on
                            // the Android main thread.
                            Single subscribed = new CallableSingle(task).subscribeOn(Schedulers.io());
                            Scheduler mainScheduler = AndroidSchedulers.mainThread();
                            Single observed = subscribed.observeOn(mainScheduler);
                            Single withSuccess = observed.doOnSuccess(resultHandler::onSuccess);
                            Single withError = withSuccess.doOnError((io.reactivex.rxjava3.functions.Consumer<Throwable>) resultHandler::onError);
                            MediaHandler fallback = new MediaHandler(11);
                            // The subscription is handed to MapFormatter.track under 16, which
                            // keeps it outside this method.
                            MapFormatter.track(16, withError.subscribe(fallback::accept, fallback::accept));
                        }
                    }
                }
                return;
            }
            // Example: with subscription and in-app ids both configured, queryPurchases sets 2.
            // The first empty reply leaves 1 and changes nothing; the second leaves 0 and clears
            // premium. A non-empty reply returns above without counting down, so 0 is not reached
            // in that round.
            int trace = pendingQueries - 1;
            pendingQueries = trace;
            // Once every query came back empty, drop premium unless a permanent product is owned
            if (!MusicDetailParser.getPurchasedProduct().contains("permanent") && trace == 0) {
                MusicDetailParser.setPurchaseTime(0L);
                MusicDetailParser.setPurchasedProduct("");
                MusicDetailParser.setPremium(false);
                processing = false;
                // Each registered listener hears onPremiumLost once, on the thread that delivered
                // the reply.
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    ((ActionListener) iterator.next()).onPremiumLost();
                }
            }
            Log.i("purcharse", "PurcharseManager processPurchases: purchasesList.size = 0");
            return;
        }
        Log.i("purcharse", "PurcharseManager processPurchases: with no purchases");
    }

    /**
     * The counter is reset first, so a new round of queries starts counting from 0.
     */
    public void queryPurchases() {
        pendingQueries = 0;
        Log.i("purcharse", "PurcharseManager querySubscriptionPurcharse");
        // Only product kinds that ListBinding supplies ids for are queried; with neither kind
        // configured, the count stays 0.
        if (ListBinding.getInstance().getSubscriptionIds().size() > 0) {
            com.android.billingclient.api.q_2 queryPurchaseHistoryParams = new com.android.billingclient.api.q_2();
            queryPurchaseHistoryParams.b = "subs";
            QueryParams queryPurchaseHistoryParams2 = queryPurchaseHistoryParams.a();
            // The count goes up before the connection check, so it is raised even when this call
            // only starts a connection.
            pendingQueries++;
            BillingConnector bc = getBillingClient();
            // Queries purchase history with product type "subs"; the in-app block below repeats
            // this with "inapp".
            if (bc.isInitialized() && bc.isConnected()) {
                ((com.android.billingclient.api.c_2) bc.billingClient).b(queryPurchaseHistoryParams2, (PurchaseHistoryListener) bc.purchaseHistoryListener);
            } else {
                bc.connect();
            }
        }
        Log.i("purcharse", "PurcharseManager queryInAppPurcharse");
        if (ListBinding.getInstance().getInAppIds().size() > 0) {
            com.android.billingclient.api.q_2 queryPurchaseHistoryParams3 = new com.android.billingclient.api.q_2();
            queryPurchaseHistoryParams3.b = "inapp";
            QueryParams queryPurchaseHistoryParams4 = queryPurchaseHistoryParams3.a();
            pendingQueries++;
            BillingConnector bc2 = getBillingClient();
            if (bc2.isInitialized() && bc2.isConnected()) {
                ((com.android.billingclient.api.c_2) bc2.billingClient).b(queryPurchaseHistoryParams4, (PurchaseHistoryListener) bc2.purchaseHistoryListener);
            } else {
                bc2.connect();
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.i("purcharse", "PurcharseManager onBillingServiceDisconnected");
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        com.anythink.basead.exoplayer.f.f_2.u(billingResult.a, "PurcharseManager onBillingSetupFinished: ", " ",
                billingResult.b, "purcharse");
        // Clearing first means the replies below rebuild both lists from scratch after each setup.
        subscriptionDetails.clear();
        productDetails.clear();
        Log.i("purcharse", "PurcharseManager querySubcripteProductDetails");
        if (ListBinding.getInstance().getSubscriptionIds().size() > 0) {
            AdDispatcher productDetailsParam = new AdDispatcher(26);
            // The ids are stored on the dispatcher, which then has to hold a non-null target, or
            // setup throws.
            productDetailsParam.validateAndStoreProducts(ListBinding.getInstance().getSubscriptionIds());

            zzco controller = (zzco) productDetailsParam.target;

            if (controller == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            com.smaato.sdk.core.remoteconfig.publisher.d_2 params = new com.smaato.sdk.core.remoteconfig.publisher.d_2(productDetailsParam);
            BillingConnector bc = getBillingClient();
            // Product details are requested only when connected; otherwise this only starts a
            // connection and the request is not sent.
            if (bc.isInitialized() && bc.isConnected()) {
                ((com.android.billingclient.api.c_2) bc.billingClient).g(params, (SkuDetailsListener) bc.skuDetailsListener);
            } else {
                bc.connect();
            }
        }
        Log.i("purcharse", "PurcharseManager queryInAppProductDetails");
        if (ListBinding.getInstance().getInAppIds().size() > 0) {
            AdDispatcher productDetailsParam2 = new AdDispatcher(26);
            productDetailsParam2.validateAndStoreProducts(ListBinding.getInstance().getInAppIds());
            zzco befor = (zzco) productDetailsParam2.target;

            if (befor == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            com.smaato.sdk.core.remoteconfig.publisher.d_2 params2 = new com.smaato.sdk.core.remoteconfig.publisher.d_2(productDetailsParam2);
            BillingConnector bc2 = getBillingClient();
            if (bc2.isInitialized() && bc2.isConnected()) {
                ((com.android.billingclient.api.c_2) bc2.billingClient).g(params2, (SkuDetailsListener) bc2.skuDetailsListener);
            } else {
                bc2.connect();
            }
        }
        // Purchases are queried last, after both detail requests have been issued.
        queryPurchases();
    }
}
