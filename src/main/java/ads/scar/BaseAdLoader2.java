/*
 * Shared load flow for the banner and full-screen loaders: load turns the bid string in
 * requestInfo into an AdRequest, stores the caller's listener on holder, then hands the request to
 * the subclass's sendRequest. mode picks how the request is built, and holder must already hold a
 * ListenerHolder subtype or the cast in load fails. The load callbacks later fill ad, which the
 * show methods read.
 */
package ads.scar;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import adquery.AdQueryInfo;
import adrequest.AdRequestFactory;
import scaradapter.AdLoadListener;
import scaradapter.AdRequestInfo;

/**
 * @noinspection ALL
 */
public abstract class BaseAdLoader2 {
    /**
     * 0 treats adConfig as an AdQueryInfo and builds the request here; any other value treats it
     * as an AdRequestFactory.
     */
    public final int mode;
    public final Object adConfig;
    public final com.unity3d.scar.adapter.common.c_2 scarConfig;
    public Object ad;
    public Object holder;

    public final Context context;
    public final AdRequestInfo requestInfo;


    public BaseAdLoader2(Context context, AdRequestInfo requestInfo, Object adConfig, com.unity3d.scar.adapter.common.c_2 scarConfig, int mode) {
        this.mode = mode;
        this.context = context;
        this.requestInfo = requestInfo;
        this.adConfig = adConfig;
        this.scarConfig = scarConfig;

    }

    public final void load(AdLoadListener listener) {
        String bid;
        AdRequest request;
        switch (this.mode) {
            case 0:
                bid = requestInfo.adString;
                AdQueryInfo queryInfo = (AdQueryInfo) adConfig;
                // The request is built here and tagged as a query-info request for AdMob.
                AdRequest.Builder builder = new AdRequest.Builder().setRequestAgent(queryInfo.config.requestAgent);
                Bundle extras = new Bundle();
                extras.putString("query_info_type", "requester_type_5");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                // An empty adString builds the request without an ad string.
                if (bid.isEmpty()) {
                    request = builder.build();
                } else {
                    request = builder.setAdString(bid).build();
                }
                // A null listener keeps whatever listener the holder already has.
                if (listener != null) {
                    ((ListenerHolder) holder).listener = listener;
                }

                // The listener is stored before sending, so a load callback finds it.
                sendRequest(request);
                break;

            default:
                bid = requestInfo.adString;
                request = ((AdRequestFactory) adConfig).createRequest(bid);
                if (listener != null) {
                    ((ListenerHolder) holder).listener = listener;
                }

                sendRequest(request);
                break;
        }
    }

    public abstract void sendRequest(AdRequest request);
}
