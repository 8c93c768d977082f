/*
 * Callback contract with one method per outcome; implementers receive an untyped result and cast
 * it themselves.
 */
package app.callback;

/** Receives the outcome of one background request: its value, or the error that ended it. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Throwable error);
}
