/*
 * Connects to a billing client and routes its callbacks. The constructor builds a main-thread
 * Handler, a listener list and one callback object per billing event, each holding a reference
 * back to this connector. It then registers the caller's listener, builds the client through
 * ClientBuilder with PurchasesListener as the purchases listener, and calls connect.
 * BillingSetupListener stores the setup result here, and connect, addListener and isConnected read
 * it. Fields are typed Object and cast at each use, and different methods cast the same field to
 * different types, so a field must hold the type the called method expects.
 */
package billing;

import app.ads.core.AdDispatcher;
import app.music.player.PurchaseManager;
import app.ui.layout.LayoutChangeDispatcher;

import common.DataHolder;

import format.MapFormatter;

import adapters.FallbackAdapterFactory;

import app.error.LoggingErrorHandler;

import settings.SettingsData;

import enums.ParcelEnumMapper;

import state.AppStateListener;

import binding.ListBinding;

import app.purchase.BillingEventListener;

import client.ClientBuilder;

import dimens.DimensionUtils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.c_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.K_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import music.tzh.zzyy.weezer.MainApplication;

import org.json.JSONObject;

public final class BillingConnector implements i {
    public Object billingClient;
    public Object consumeListener;
    public Object disconnectListener;
    public Object mainHandler;
    public Object pendingListeners;
    public Object purchaseHistoryListener;
    public Object queryListener;
    public Object skuDetailsListener;
    /**
     * BillingSetupListener sets this to the latest setup result. connect and addListener read it
     * as a BillingResult, while getCachedSettings reads it as an AtomicReference of SettingsData.
     */
    public Object billingResult;

    /**
     * The callbacks are created before addListener because it may call connect. At that point
     * billingClient is still null, so isInitialized is false and that connect does nothing; the
     * real attempt is the connect call at the end.
     */
    public BillingConnector(PurchaseManager billingEventListener) {
        pendingListeners = new ArrayList();
        mainHandler = new Handler(Looper.getMainLooper());
        disconnectListener = new BillingSetupListener(this);
        queryListener = new PurchasesListener(this);
        skuDetailsListener = new SkuDetailsListener(this);
        purchaseHistoryListener = new PurchaseHistoryListener(this);
        consumeListener = new ConsumeListener(this);
        addListener(billingEventListener);
        ClientBuilder clientBuilder = new ClientBuilder(MainApplication.instance.getApplicationContext());
        clientBuilder.factory = new FallbackAdapterFactory(27);
        clientBuilder.purchasesListener = (PurchasesListener) queryListener;
        billingClient = clientBuilder.build();
        connect();
    }
    public BillingConnector() {
    }
    /**
     * Only these four fields are checked, so consumeListener and purchaseHistoryListener may still
     * be null when this returns true.
     */
    public boolean isInitialized() {
        return !(disconnectListener == null
                || queryListener == null
                || skuDetailsListener == null
                || billingClient == null);
    }

    /**
     * Null listeners and ones already registered (matched with equals) are ignored. A new listener
     * gets the stored setup result at once when connected; otherwise a connection attempt is
     * started.
     */
    public void addListener(BillingEventListener billingEventListener) {
        if (billingEventListener != null && !((ArrayList) this.pendingListeners).contains(billingEventListener)) {
            ((ArrayList) this.pendingListeners).add(billingEventListener);
            if (isConnected()) {
                billingEventListener.onBillingSetupFinished((BillingResult) billingResult);
            } else {
                connect();
            }
        }
    }

    /**
     * Cancels queryListener through LoggingErrorHandler with a null argument, then removes
     * skuDetailsListener from billingClient as a layout change listener. Both casts require those
     * fields to hold those types.
     */
    @Override
    public void destroy() {
        LoggingErrorHandler loggingErrorHandler = (LoggingErrorHandler) queryListener;
        if (loggingErrorHandler != null) {
            loggingErrorHandler.cancel(null);
        }
        ((K_2) billingClient).removeOnLayoutChangeListener((LayoutChangeDispatcher) skuDetailsListener);
    }

    /**
     * Logs the prefix followed by the JSON text at level 3 (Log.DEBUG), and only when that level
     * is enabled for the tag.
     */
    public static void logCachedSettings(String str, JSONObject jSONObject) {
        String str2 = MapFormatter.builderOf(str).append(jSONObject.toString()).toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", str2, null);
        }
    }


    /**
     * Returns null when i matches 2, when nothing is cached, when the settings have expired and i
     * does not match 3, or when any step throws. Exceptions are logged, not rethrown.
     */
    public SettingsData loadCachedSettings(int i) {
        SettingsData settingsData = null;

        try {
            if (ParcelEnumMapper.matches(2, i)) {
                return null;
            }
            JSONObject readCachedSettings = ((AdDispatcher) this.purchaseHistoryListener).readCachedSettings();
            if (readCachedSettings == null) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", (Throwable) null);
                    return null;
                }
                return null;
            }
            SettingsData settings = ((ListBinding) this.queryListener).parseSettings(readCachedSettings);
            logCachedSettings("Loaded cached settings: ", readCachedSettings);
            ((AppStateListener) this.skuDetailsListener).getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // Example: with expiresAtMillis at 1000 and the clock at 2000 this returns null,
            // unless i matches 3, in which case the expired settings are returned.
            if (!ParcelEnumMapper.matches(3, i) && settings.expiresAtMillis < currentTimeMillis) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Cached settings have expired.", (Throwable) null);
                    return null;
                }
                return null;
            }
            try {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Returning cached settings.", (Throwable) null);
                }
                return settings;
            } catch (Exception e) {
                settingsData = settings;
                Log.e("FirebaseCrashlytics", "Failed to get cached settings", e);
                return settingsData;
            }
        } catch (Exception e2) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e2);
            return settingsData;
        }
    }

    /**
     * Reads the client's b while synchronized on its a, and reports connected only when that value
     * is 2. An uninitialized connector is never connected.
     */
    public boolean isConnected() {
        if (isInitialized()) {
            c_2 billingClient = (c_2) this.billingClient;
            int connectionState;
            synchronized (billingClient.a) {
                connectionState = billingClient.b;
            }
            if (connectionState == 2) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * A null activity does nothing. When not connected, this call only starts connect and does not
     * launch the flow.
     */
    public void launchPurchaseFlow(FragmentActivity g, DataHolder purchasesListener) {
        if (g != null) {
            if (isInitialized() && isConnected()) {
                ((c_2) this.billingClient).f(g, purchasesListener);
                return;
            }
            connect();
        }
    }

    /**
     * When the last setup result has code 3 or 2, no new connection is started and the disconnect
     * handling runs instead. Otherwise, including before any result exists, the client starts
     * connecting with the setup listener if initialized.
     */
    public void connect() {
        BillingResult billingResult = (BillingResult) this.billingResult;
        BillingSetupListener billingSetupListener = (BillingSetupListener) this.disconnectListener;
        if (billingResult != null) {
            int i = billingResult.a;
            if (i == 3 || i == 2) {
                if (billingSetupListener != null) {
                    billingSetupListener.onBillingServiceDisconnected();
                    return;
                }
                return;
            }
        }
        if (isInitialized()) {
            ((c_2) this.billingClient).c(billingSetupListener);
        }
    }

    /**
     * Returns the current value of the AtomicReference held in billingResult, which may be null.
     */
    public SettingsData getCachedSettings() {
        return (SettingsData) ((AtomicReference) this.billingResult).get();
    }

    /**
     * Writes each edge of rect into rect2, scaled through DimensionUtils with billingClient used
     * as the Context. rect itself is left unchanged.
     */
    public void scaleRect(Rect rect, Rect rect2) {
        Context context = (Context) this.billingClient;
        rect2.set(DimensionUtils.scale(context, rect.left), DimensionUtils.scale(context, rect.top), DimensionUtils.scale(context, rect.right), DimensionUtils.scale(context, rect.bottom));
    }
}
