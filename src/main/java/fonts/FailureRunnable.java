/*
 * Delivers a font-request failure as a Runnable, so the failure code reaches the callback on
 * whatever thread or handler the runnable is posted to.
 */
package fonts;

import androidx.core.provider.FontsContractCompat;

/** Tells a font request callback that the request failed with code. */
public final class FailureRunnable implements Runnable {
    public final FontsContractCompat.FontRequestCallback callback;
    public final int code;
    public final int kind;

    public FailureRunnable(FontsContractCompat.FontRequestCallback callback, int code, int kind) {
        this.callback = callback;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(code);
    }
}
