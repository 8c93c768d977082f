package rx.single;

import com.bumptech.glide.d_2;

import common.MusicRendererParser;
import disposables.BooleanDisposable;
import functions.Action;
import functions.Analytics;
import plugins.RxJavaPlugins;
import reactive.SingleObserver;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableSingle extends d_2 {

 
    public final Callable callable;

   
    public CallableSingle(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final void L(SingleObserver observer) {
        Action action = Analytics.DEFAULT_ACTION;
        BooleanDisposable booleandisposable = new BooleanDisposable(action);
        // onSubscribe runs before the callable so the observer can dispose first. If it does, the
        // callable is never invoked.
        observer.onSubscribe(booleandisposable);
        if (!booleandisposable.isDisposed()) {
            Object obj;
            try {
                obj = callable.call();
                // A null result is turned into an error rather than delivered.
                Objects.requireNonNull(obj, "The callable returned a null value");
            } catch (Throwable throwable) {
                MusicRendererParser.reportError(throwable);
                // An error that arrives after disposal goes to RxJavaPlugins, because the observer
                // must not be called then.
                if (!booleandisposable.isDisposed()) {
                    observer.onError(throwable);
                } else {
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
