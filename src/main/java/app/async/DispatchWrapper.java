/*
 * One object type that, depending on kind, serves as a view binding, a play-queue row click
 * handler, a mapping single observer or an AdMob paid-event listener. Only the methods of its own
 * role may be called, because each casts primary, secondary or owner to the type that role stores.
 * The observer path takes the upstream value, applies the owning lift's transformer and sends the
 * result or the error to the downstream observer in secondary. The click path changes the shared
 * PlayManager under its lock, then refreshes the list, requests an ad and closes the sheet.
 */
package app.async;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

import ads.callback.AdManager;
import ads.callback.NativeAdLoadListener;
import app.listener.ClickHandler;
import app.music.player.PlayManager;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import rx.single.ObservableLift;

/**
 * R8-merged app class; kind picks the role, primary and secondary hold its two objects:
 * - bind(view) (kind 0): the search page's network-error panel: primary the LinearLayout, secondary its
 *   retry AppCompatButton.
 * - kind 4 (ApiTask kind 4): a result slot, primary the value and secondary the CountDownLatch.
 * - kind 5 (ObservableLift): the SingleObserver that maps the upstream value with the lift's transformer
 *   and passes it on to the downstream observer (secondary).
 * - kind 8 (NativeAdLoadListener): AdMob paid event of a loaded native ad (secondary), reported as
 *   ad revenue through the listener's loader.
 * - kind 18 (MusicDialogs.showPlayQueue): click on a row of the play queue: primary the queue adapter,
 *   secondary the sheet.
 */
public final class DispatchWrapper implements ClickHandler, SingleObserver, OnPaidEventListener {
    public final int kind;
    public Object primary;
    public Object secondary;
    /** Kinds 5 and 8: the object that built this one. */
    public final Object owner;

    /**
     * This three-value form leaves owner null, so the observer and paid-event methods cannot be
     * used on objects built this way.
     */
    public DispatchWrapper(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.owner = null;
    }

    /** The flag is ignored. */
    public DispatchWrapper(Object owner, boolean flag, Object secondary, int kind) {
        this.kind = kind;
        this.owner = owner;
        // primary stays null in this form; the observer and paid-event roles read only owner and
        // secondary.
        this.secondary = secondary;
    }

    public static DispatchWrapper bind(View view) {
        // The search is depth-first, so when the panel holds several AppCompatButtons the first
        // one in child order is taken.
        AppCompatButton retry = findButton(view);
        if (retry == null) {
            // A panel without a button fails at bind time, with the panel's resource name in the
            // message, rather than later on a click.
            throw new NullPointerException("Missing required view: an AppCompatButton in ".concat(view.getResources().getResourceName(view.getId())));
        }
        return new DispatchWrapper(0, view, retry);
    }

    private static AppCompatButton findButton(View view) {
        // The view itself counts, so passing a lone button binds that button.
        if (view instanceof AppCompatButton) {
            return (AppCompatButton) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AppCompatButton found = findButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Kind 18: plays the tapped queue row, asks for the play interstitial and closes the queue sheet. */
    @Override
    public final void onItemClick(int position) {
        PlayManager manager = PlayManager.getInstance();
        // The bounds check and playlist.get(position) happen inside one locked block. A position
        // outside 0..size-1 (for example 5 in a five-song list) returns early, so nothing plays,
        // refreshes or closes.
        synchronized (manager) {
            if (position < 0 || position >= manager.playlist.size()) {
                return;
            }
            manager.updatePlayerQueue();
            manager.currentIndex = position;
            manager.playMusic(manager.playlist.get(position));
        }
        ((androidx.recyclerview.widget.RecyclerView.Adapter) primary).notifyDataSetChanged();
        // The ad is requested only after the new song has started and the list has been refreshed.
        AdManager.getInstance().showPlayAd("play_interstitial_ad", new album.AdCallback(11));
        ((android.app.Dialog) secondary).dismiss();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        ((SingleObserver) secondary).onSubscribe(d);
    }

    @Override
    public final void onSuccess(Object value) {
        Object mapped;
        try {
            // A null transformer result becomes a NullPointerException, because RxJava single
            // observers may not receive null values.
            mapped = Objects.requireNonNull(((ObservableLift) owner).transformer.apply(value), "The mapper function returned a null value.");
        } catch (Throwable t) {
            // Fatal errors such as VirtualMachineError are rethrown. Other errors go downstream
            // through onError, and onSuccess is then skipped.
            Exceptions.throwIfFatal(t);
            onError(t);
            return;
        }
        ((SingleObserver) secondary).onSuccess(mapped);
    }

    @Override
    public final void onError(Throwable e) {
        ((SingleObserver) secondary).onError(e);
    }

    /** Kind 8. Nothing is reported for a null value or when no loaded adapter info is present. */
    @Override
    public final void onPaidEvent(AdValue adValue) {
        if (adValue == null) {
            return;
        }
        NativeAdLoadListener listener = (NativeAdLoadListener) owner;
        Log.i("mixad", "admob native onPaidEvent adValue.getValueMicros()= " + adValue.getValueMicros());
        AdapterResponseInfo info = ((NativeAd) secondary).getResponseInfo().getLoadedAdapterResponseInfo();
        if (info != null) {
            // The amount is passed as micros converted to a double without scaling. For example,
            // 1500 micros is sent as 1500.0, not 0.0015.
            listener.callback.reportAdRevenue("admob", info.getAdSourceName(), (double) adValue.getValueMicros(), adValue.getCurrencyCode(), adValue.getPrecisionType(), "native", "24.4.0");
        }
    }
}
