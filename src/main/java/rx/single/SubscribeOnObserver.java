/*
 * Observer used for subscribing on a Scheduler: run, executed by the scheduler, subscribes the
 * source with this observer. Results pass straight to the downstream on whatever thread the source
 * emits them. It holds two disposables: the AtomicReference keeps the upstream, and disposable
 * keeps the scheduled task that ScheduledOperator puts in. dispose cancels both.
 */
package rx.single;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.core.SingleObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObserver extends AtomicReference implements SingleObserver, Disposable, Runnable {

 
    private static final long serialVersionUID = 7000911171163930287L;
    public final SingleObserver downstream;
    public final SequentialDisposable disposable;
    public final Single source;

  

    public SubscribeOnObserver(SingleObserver observer, Single single) {
        this.downstream = observer;
        this.source = single;
        this.disposable = new SequentialDisposable();
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
        SequentialDisposable sequential = this.disposable;
        sequential.getClass();
        // Cancels the scheduled subscription if it has not run yet.
        DisposableHelper.dispose(sequential);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public final void onSubscribe(Disposable upstream) {
        // Not forwarded, because ScheduledOperator already passed this observer to the
        // downstream's onSubscribe.
        DisposableHelper.set(this, upstream);
    }

    @Override
    public final void onError(Throwable throwable) {
        this.downstream.onError(throwable);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.downstream.onSuccess(obj);
    }

    @Override
    public final void run() {
        // Runs on the scheduler thread, so the source's subscription work happens there.
        this.source.subscribe(this);
    }
}
