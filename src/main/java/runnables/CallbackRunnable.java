/*
 * Carries a callback and a value across threads so that whichever thread runs it makes the call.
 * run picks the casts from kind, and any kind other than 6 or 7 ends in an IllegalStateException.
 */
package runnables;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/** Hands a fetched value to a callback on the thread that runs it (kind 6: a typeface to a font request callback; kind 7: a
 * result to the androidx Consumer of app.tasks.DeferredTask kind 7). */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object callback;
    public final Object value;

    public CallbackRunnable(int kind, Object callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        // The casts are unchecked, so a callback or value of the wrong type for its kind fails
        // with a ClassCastException only when run.
        if (kind == 6) {
            ((FontsContractCompat.FontRequestCallback) callback).onTypefaceRetrieved((Typeface) value);
        } else if (kind == 7) {
            ((androidx.core.util.Consumer) callback).accept(value);
        } else {
            throw new IllegalStateException("unknown callback kind " + kind);
        }
    }
}
