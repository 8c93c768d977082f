/*
 * Packages one of twenty deferred actions as a Runnable: kind picks the branch of run(), and the
 * three untyped slots first, second and third carry that branch's inputs, cast per branch. An
 * instance is built with one of the constructors and run later, so the slots must already hold the
 * exact types the chosen branch casts to, or run() fails with ClassCastException. The branches
 * cover ad loading, a crash-report send followed by a backoff sleep, request-response delivery, a
 * frame-by-frame header fling, prefilling a playlist name field, billing listener fan-out, waiting
 * on a future, and toggling WorkManager constraint proxy receivers.
 */
package app.tasks;

import music.tzh.zzyy.weezer.R;
import ads.scar.FullScreenAdLoader;

import scarcompat.FullScreenLoaderWrapper;

import app.async.PlayerModel;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import app.tasks2.CrashReport;

import behaviors.HeaderScrollBehavior;

import billing.ConsumeListener;
import billing.PurchaseHistoryListener;
import billing.PurchasesListener;
import billing.SkuDetailsListener;

import callbacks.LoadCallback;

import components.ComponentToggler;

import java.util.concurrent.Callable;
import androidx.core.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;

import mediation.InMobiNativeMapper;

import network.RequestResponse;

import purchases.ConsumeRequest;

import reporting.ReportQueue;

import requests.ComponentBundle;
import requests.PendingRequest;
import requests.ResultListener;

import runnables.CallbackRunnable;

import safety.CrashGuard;

import scheduling.ExecutionListener;
import scheduling.WorkDispatcher;
import scheduling.WorkItem;

import views.AdContainer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.android.billingclient.api.A_2;
import com.android.billingclient.api.n_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.ads.InMobiNative;
import com.moloco.sdk.internal.services.bidtoken.g_2;
import com.smaato.sdk.core.remoteconfig.publisher.d_2;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class DeferredTask implements Runnable {
    /** Selects the action that run() performs. */
    public final int kind;

    /* Arguments, in the order of the four-argument constructor. */
    public Object first;

    public Object second;

    public Object third;

    /**
     * Leaves all three slots null, so they must be assigned through the public fields before run()
     * reaches a branch that casts and uses them.
     */
    public DeferredTask(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean booleanValue;
        Object callResult;
        switch (this.kind) {
            case 0:
                // Kind 0 loads through the FullScreenAdLoader in second and hands it a d_2
                // callback built around this task; kind 1 below differs only in using a
                // LoadCallback.
                d_2 publisherCallback = new d_2(this, 1);
                ((FullScreenAdLoader) this.second).load(publisherCallback);
                return;
            case 1:
                LoadCallback loadCallback = new LoadCallback(this, 1);
                ((FullScreenAdLoader) this.second).load(loadCallback);
                return;
            case 2:
                // Kind 2 expects a ReportQueue in first, the CrashReport in second and a
                // TaskCompletionSource in third, which is passed along to send.
                ReportQueue reportQueue = (ReportQueue) this.first;
                CrashReport crashReport = (CrashReport) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                // The report is sent and the counter reset before any waiting, so the sleep below
                // only blocks the running thread afterwards.
                reportQueue.send(crashReport, taskCompletionSource);
                ((AtomicInteger) reportQueue.state.counter).set(0);
                // Exponential backoff, capped at one hour
                double interval = 60000.0d / reportQueue.rate;
                double exponent = reportQueue.retryCount();
                // Example: with rate 1, base 2 and retryCount 3, the interval is 60000 ms and the
                // delay is 2^3 × 60000 = 480000 ms, logged as 480.00 s. From retryCount 6 on, 64 ×
                // 60000 exceeds the cap, so 3600000 ms is used.
                double delay = Math.min(3600000.0d, Math.pow(reportQueue.base, exponent) * interval);
                // Locale.US keeps the decimal separator a dot whatever the device locale, and the
                // message is only emitted when debug level (3) is loggable for the tag.
                String message = "Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0d)) + " s for report: " + crashReport.id;
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // The cast drops the fractional milliseconds; an interrupt just cuts the wait
                    // short, and run() returns normally.
                    Thread.sleep((long) delay);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
            case 3:
                PendingRequest pendingRequest = (PendingRequest) this.second;
                synchronized (pendingRequest.lock) {
                }
                // Kind 3 takes the PendingRequest in second, its RequestResponse in third and an
                // optional follow-up Runnable in first. A null result counts as failure, so the
                // response's error goes to deliverError instead of to the listener.
                RequestResponse response = (RequestResponse) this.third;
                ComponentBundle componentBundle = (ComponentBundle) response.result;
                if (componentBundle == null) {
                    ((PendingRequest) this.second).deliverError(response.error);
                } else {
                    PendingRequest pendingRequest2 = (PendingRequest) this.second;
                    ResultListener resultListener;
                    // The listener is read under the request's lock but called outside it; a null
                    // listener means the result is dropped without any call.
                    synchronized (pendingRequest2.lock) {
                        resultListener = pendingRequest2.listener;
                    }
                    if (resultListener != null) {
                        resultListener.onResult(componentBundle);
                    }
                }
                // An intermediate response only marks the request, while any other response
                // finishes it with "done".
                if (((RequestResponse) this.third).intermediate) {
                    ((PendingRequest) this.second).mark("intermediate-response");
                } else {
                    ((PendingRequest) this.second).finish("done");
                }
                // The follow-up Runnable runs last, after the request has been marked or finished,
                // and is skipped when first is null.
                Runnable callbackTask = (Runnable) this.first;
                if (callbackTask != null) {
                    callbackTask.run();
                    return;
                }
                return;
            case 4:
                // Kind 4 drives a fling frame by frame, with the HeaderScrollBehavior in first,
                // the CoordinatorLayout in second and the header view in third. A missing view or
                // scroller ends the loop without calling onFlingFinished.
                View view2 = (View) this.third;
                if (view2 != null) {
                    HeaderScrollBehavior behavior = (HeaderScrollBehavior) this.first;
                    OverScroller overScroller = behavior.scroller;
                    if (overScroller != null) {
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.second;
                        // While the scroller still yields a new offset, the header moves to the
                        // current Y and this same task is reposted for the next animation frame.
                        // The loop ends on the first frame where computeScrollOffset returns
                        // false.
                        if (overScroller.computeScrollOffset()) {
                            behavior.setHeaderOffset(coordinatorLayout, view2, behavior.scroller.getCurrY());
                            view2.postOnAnimation(this);
                            return;
                        }
                        // The fling has ended: the behavior snaps or lifts its header (AppBarLayout's own
                        // behavior does that inside Material).
                        behavior.onFlingFinished(coordinatorLayout, view2);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // Kinds 5 and 6 prefill the name field and open the keyboard, with the
                // InputMethodManager in first. Here third is a Context used to measure the default
                // name resource; in kind 6 it is a PlaylistInfo.
                AdContainer adContainer = (AdContainer) this.second;
                ((AppCompatEditText) adContainer.editText).setText(R.string.pages2_new_playlist_name);
                ((AppCompatEditText) adContainer.editText).setSelection(((Context) this.third).getString(R.string.pages2_new_playlist_name).length());
                ((AppCompatEditText) adContainer.editText).requestFocus();
                ((InputMethodManager) this.first).showSoftInput((AppCompatEditText) adContainer.editText, 0);
                return;
            case 6:
                // Kind 6 does the same with the playlist's current name, so for a five-letter name
                // the cursor lands after the fifth character.
                AdContainer adContainer2 = (AdContainer) this.second;
                ((AppCompatEditText) adContainer2.editText).setText(((PlaylistInfo) this.third).name);
                ((AppCompatEditText) adContainer2.editText).setSelection(((PlaylistInfo) this.third).name.length());
                ((AppCompatEditText) adContainer2.editText).requestFocus();
                ((InputMethodManager) this.first).showSoftInput((AppCompatEditText) adContainer2.editText, 0);
                return;
            case 7:
                try {
                    // Kind 7 calls the Callable in second on the current thread. Any Exception
                    // becomes a null result, so the Consumer in third cannot tell a failure from a
                    // call that returned null.
                    callResult = ((Callable) this.second).call();
                } catch (Exception ignored) {
                    callResult = null;
                }
                ((Handler) this.first).post(new CallbackRunnable(7, (Consumer) this.third, callResult));
                return;
            case 8:
                // Kinds 8 to 10 fan one billing result out. First is the listener whose manager
                // holds pendingListeners, second is the BillingResult and third is the list. Each
                // pending entry receives the same pair in list order, and an empty listener list
                // does nothing.
                Iterator<com.android.billingclient.api.o_2> it = ((ArrayList<com.android.billingclient.api.o_2>) ((PurchasesListener) this.first).manager.pendingListeners).iterator();
                while (it.hasNext()) {
                    it.next().g((com.android.billingclient.api.BillingResult) this.second, (List) this.third);
                }
                return;
            case 9:
                Iterator<com.android.billingclient.api.l_2> it2 = ((ArrayList<com.android.billingclient.api.l_2>) ((SkuDetailsListener) this.first).manager.pendingListeners).iterator();
                while (it2.hasNext()) {
                    it2.next().b((com.android.billingclient.api.BillingResult) this.second, (ArrayList) this.third);
                }
                return;
            case 10:
                Iterator it3 = ((ArrayList) ((PurchaseHistoryListener) this.first).manager.pendingListeners).iterator();
                while (it3.hasNext()) {
                    ((n_2) it3.next()).a((com.android.billingclient.api.BillingResult) this.second, (List) this.third);
                }
                return;
            case 11:
                // Kinds 11 and 12 pass the request in third and the listener in first to the
                // object in second; only the kind decides which of its calls is made.
                d_2 request = (d_2) this.third;
                ((A_2) this.second).z(request, (SkuDetailsListener) this.first);
                return;
            case 12:
                ConsumeRequest consumeRequest = (ConsumeRequest) this.third;
                ((A_2) this.second).y(consumeRequest, (ConsumeListener) this.first);
                return;
            case 13:
                // Kind 13 is skipped entirely when CrashGuard reports this task blocked, and any
                // Throwable from the call goes to CrashGuard.handleThrowable instead of escaping
                // run().
                if (CrashGuard.isBlocked(this)) {
                    return;
                }
                try {
                    com.facebook.applinks.a_2.b((Context) this.second, (String) this.third, (com.google.android.material.button.f_2) this.first);
                    return;
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(this, th);
                    return;
                }
            case 14:
                // Kind 14 uses the mapper in first, the Context in second and the container in
                // third. The container's current width sizes the ad's primary view, and that width
                // is 0 if the container has not been laid out.
                InMobiNativeMapper mapper = (InMobiNativeMapper) this.first;
                com.moloco.sdk.internal.publisher.nativead.ui.f_2 container = (com.moloco.sdk.internal.publisher.nativead.ui.f_2) this.third;
                int width = container.getWidth();
                View primaryViewOfWidth = ((InMobiNative) mapper.adHolder.ad).getPrimaryViewOfWidth((Context) this.second, null, container, width);
                if (primaryViewOfWidth != null) {
                    container.addView(primaryViewOfWidth);
                    // The ratio is set only for a positive layout height, which avoids dividing by
                    // zero and skips the negative MATCH_PARENT and WRAP_CONTENT constants; for
                    // example, 320 by 180 gives about 1.78.
                    if (primaryViewOfWidth.getLayoutParams().height > 0) {
                        mapper.setMediaContentAspectRatio((float) primaryViewOfWidth.getLayoutParams().width / primaryViewOfWidth.getLayoutParams().height);
                        return;
                    }
                    return;
                }
                return;
            case 15:
                try {
                    // Kind 15 blocks until the future in first completes, and an interrupt or a
                    // failed future counts as true. The value then goes, with the PlayerModel in
                    // third, to the ExecutionListener in second.
                    booleanValue = ((Boolean) ((ListenableFuture) this.first).get()).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                    booleanValue = true;
                }
                ExecutionListener executionListener = (ExecutionListener) this.second;
                PlayerModel playerModel = (PlayerModel) this.third;
                executionListener.onExecuted(playerModel, booleanValue);
                return;
            case 16:
                // Kind 16 is the asynchronous tail of a broadcast. Each missing extra reads as
                // false, which disables its proxy receiver, and the finally block finishes the
                // PendingResult even when toggling throws.
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.first;
                Context context = (Context) this.third;
                Intent intent = (Intent) this.second;
                try {
                    boolean booleanExtra = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra2 = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean booleanExtra3 = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra4 = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    androidx.work.s_2.d().a(ConstraintProxyUpdateReceiver.a, "Updating proxies: (BatteryNotLowProxy (" + booleanExtra + "), BatteryChargingProxy (" + booleanExtra2 + "), StorageNotLowProxy (" + booleanExtra3 + "), NetworkStateProxy (" + booleanExtra4 + "), ");
                    ComponentToggler.setEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, booleanExtra);
                    ComponentToggler.setEnabled(context, ConstraintProxy$BatteryChargingProxy.class, booleanExtra2);
                    ComponentToggler.setEnabled(context, ConstraintProxy$StorageNotLowProxy.class, booleanExtra3);
                    ComponentToggler.setEnabled(context, ConstraintProxy$NetworkStateProxy.class, booleanExtra4);
                    return;
                } finally {
                    pendingResult.finish();
                }
            // Kinds 17 and 18 mirror kinds 0 and 1 for the wrapper loader, each passing a callback
            // object built around this task.
            case 17:
                ((FullScreenLoaderWrapper) this.second).load(new g_2(this, 27));
                return;
            case 18:
                ((FullScreenLoaderWrapper) this.second).load(new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j(this, 29));
                return;
            default:
                ((WorkDispatcher) this.second).handler.handle((WorkItem) this.third, (com.smaato.sdk.core.remoteconfig.publisher.b_2) this.first);
                return;
        }
    }

    /**
     * Assigns the arguments to the slots in the same order as their names, which is the layout
     * every branch of run() reads.
     */
    public DeferredTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // The boolean only selects this constructor's argument order.
    public DeferredTask(Object second, Object third, Object first, boolean marker, int kind) {
        // Fills the same slots as the four-argument form, but takes them in the order second,
        // third, first.
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Fixes kind 10. The list must be an AbstractCollection or the cast fails here, and run()
     * later hands it on as a List.
     */
    public DeferredTask(PurchaseHistoryListener purchaseHistoryListener, com.android.billingclient.api.BillingResult billingResult, List list) {
        this.kind = 10;
        this.first = purchaseHistoryListener;
        this.second = billingResult;
        this.third = (AbstractCollection) list;
    }
}
