/*
 * Passes a pipeline's value on to a ResultCallback, and kind decides whether the value is treated
 * as an error or as a result.
 */
package app.result;

import io.reactivex.rxjava3.functions.Consumer;

import app.callback.ResultCallback;

/**
 * R8 lambda group handing a pipeline's value to a callback. Kind 13: the result of copying a cached song to
 * downloads (TaskCallable kind 3, true when done) goes to the callback's onSuccess.
 */
public final class ResultMapper implements Consumer<Object> {
    /**
     * A ResultCallback; accept casts it for every kind it handles.
     */
    public final Object callback;
    public final int kind;

    public ResultMapper(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * Kind 20 (search.SearchFragment's suggestions): the pipeline's error is logged and goes to the callback's
     * onError. Kind 21 (the same pipeline): the suggestions go to the callback's onSuccess.
     */
    @Override
    public void accept(Object value) {
        if (kind == 20) {
            android.util.Log.e("weezer_music", "search suggestions failed", (Throwable) value);
            ((ResultCallback) callback).onError((Throwable) value);
            return;
        }
        // Every other kind fails loudly instead of passing the value on; kinds 13 and 21 fall
        // through to onSuccess.
        if (kind != 13 && kind != 21) {
            throw new IllegalStateException("ResultMapper has no step for kind " + kind);
        }
        ((ResultCallback) callback).onSuccess(value);
    }
}
