/*
 * Sends a Play Billing purchase to a remote receipt-verification endpoint and reports the HTTP
 * response through an RxCallback. checkoutPurcharse runs the blocking POST in sendReceipt on an IO
 * scheduler and delivers the result or the error on the Android main thread. The class is a
 * singleton created on first use and holds no state of its own.
 */
package music.tzh.zzyy.weezer.event;

import com.android.billingclient.api.Purchase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import music.tzh.zzyy.nonajson.JsonWriter;
import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.utils.Utils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PurcharseReportManager {

    private static final String TAG = "purcharse";
    private static final String SERVER_URL = "https://api.example/v1/google-play/receipt-verifier";

    private static PurcharseReportManager instance;

    /**
     * Returns one shared instance, created on the first call.
     */
    public static PurcharseReportManager getInstance() {
        if (instance == null) {
            instance = new PurcharseReportManager();
        }
        return instance;
    }

    /**
     * onSuccess receives any completed HTTP response, including non-2xx statuses, because OkHttp's
     * execute throws only on transport failures. onError receives network or JSON-building errors.
     * rxCallback must be non-null, because both notify helpers call it directly.
     */
    public void checkoutPurcharse(String productId, Purchase purchase, RxCallback rxCallback) {
        CompositeDisposable disposables = new CompositeDisposable();
        disposables.add(Maybe
                .fromCallable(() -> sendReceipt(productId, purchase))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> notifyError(rxCallback, e))
                .doOnSuccess(response -> notifySuccess(rxCallback, response))
                .doOnTerminate(() -> finishTerminate())
                .subscribe());
    }




    /**
     * Blocks on the network call, so it must run off the main thread, which checkoutPurcharse
     * ensures. The body carries the Android id, a fixed package name, the purchase's quantity,
     * time, state and token, and the advertising id nested under biz_params.
     */
    private static Response sendReceipt(String productId, Purchase purchase) throws Exception {

        OkHttpClient client = new OkHttpClient.Builder()
                .build();

        String json = JsonWriter.string()
                .object()
                .value("device_id", Utils.getAndroidId())
                .value("package_name", "com.example.app")
                .value("product_id", productId)
                .value("quantity", purchase.getQuantity())
                .value("purchase_time", purchase.getPurchaseTime())
                .value("purchase_state", purchase.getPurchaseState())
                .value("purchase_token", purchase.getPurchaseToken())
                .object("biz_params")
                .value("gaid", MainApplication.adId)
                .end()
                .end()
                .done();

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Request request = new Request.Builder()
                .url(SERVER_URL)
                .post(body)
                .build();

        // The Response is returned without reading it, so its body is left for the callback to
        // consume.
        Response response = client.newCall(request).execute();

        return response;
    }




    private static void notifyError(RxCallback rxCallback, Throwable e) throws Throwable {
        rxCallback.onError(e);
    }

    private static void notifySuccess(RxCallback rxCallback, Response t) throws Throwable {
        rxCallback.onSuccess(t);
    }

    private static void finishTerminate() throws Throwable {
    }

}
