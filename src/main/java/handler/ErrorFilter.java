/*
 * Rx predicate that logs a start-up error as a warning and swallows it.
 */
package handler;

import android.util.Log;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Error filter at the end of SplashActi's start-up chains (kind 11): every error, already reported
 * by the chain's own error step, ends the chain quietly instead of reaching RxJavaPlugins.
 */
public final class ErrorFilter implements Predicate<Throwable> {
    public final int kind;

    public ErrorFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Throwable throwable) {
        Log.w("weezer_music", "start-up task ended with " + throwable);
        // Returning true accepts every throwable, so no error is passed on beyond this filter.
        return true;
    }
}
