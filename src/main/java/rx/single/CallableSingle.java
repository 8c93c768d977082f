/*
 * Single that calls its Callable on the subscribing thread and emits the result once. The observer
 * receives a disposable first. Disposal is checked before the call, before signalling an error and
 * before emitting success. A null result becomes a NullPointerException error.
 */
package rx.single;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.SingleObserver;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableSingle extends Single {

 
    public final Callable callable;

   
    public CallableSingle(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        Action action = Functions.EMPTY_ACTION;
        // A plain flag-style disposable; disposing it only marks the subscription so that later
        // signals are skipped.
        Disposable booleandisposable = Disposable.fromAction(action);
        observer.onSubscribe(booleandisposable);
        // If the observer disposed inside onSubscribe, the callable is never invoked.
        if (!booleandisposable.isDisposed()) {
            Object obj;
            try {
                obj = callable.call();
                Objects.requireNonNull(obj, "The callable returned a null value");
            } catch (Throwable throwable) {
                // Fatal errors such as VirtualMachineError are rethrown here instead of being
                // delivered.
                Exceptions.throwIfFatal(throwable);
                if (!booleandisposable.isDisposed()) {
                    observer.onError(throwable);
                } else {
                    // After disposal the observer must not be signalled, so the error goes to the
                    // global RxJava error handler.
                    RxJavaPlugins.onError(throwable);
                }
                return;
            }
            if (!booleandisposable.isDisposed()) {
                observer.onSuccess(obj);
            }
        }
    }
}
