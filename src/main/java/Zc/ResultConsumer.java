/*
 * Routes one Rx emission to a callback; the same class serves as both the error consumer and the
 * success consumer, and the kind tells which.
 */
package Zc;

import app.callback.ResultCallback;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Rx consumer that hands a request's outcome to a ResultCallback (R8 lambda group): kind 0 receives the error,
 * kind 1 the result.
 */
public final class ResultConsumer implements Consumer {

    public final ResultCallback callback;
    public final int kind;

    public ResultConsumer(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        // Any kind other than 0 counts as success, and the cast means a kind-0 consumer given a
        // non-Throwable throws ClassCastException.
        if (kind == 0) {
            callback.onError((Throwable) obj);
        } else {
            callback.onSuccess(obj);
        }
    }
}
