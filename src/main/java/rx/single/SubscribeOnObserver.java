package rx.single;

import com.bumptech.glide.d_2;

import disposables.Disposable;
import internal.DisposableHelper;
import internal.SequentialDisposable;
import reactive.SingleObserver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes source from run() on the scheduler. The AtomicReference holds the upstream, while
 * disposable holds the scheduled task.
 */
public final class SubscribeOnObserver extends AtomicReference implements SingleObserver, Disposable, Runnable {

 
    private static final long serialVersionUID = 7000911171163930287L;
    public final SingleObserver downstream;
    public final SequentialDisposable disposable;
    public final d_2 source;

  

    public SubscribeOnObserver(SingleObserver observer, d_2 single) {
        this.downstream = observer;
        this.source = single;
        this.disposable = new SequentialDisposable();
    }

    @Override
    public final void dispose() {
        // Both are disposed, which stops the upstream or a task not yet started.
        DisposableHelper.dispose(this);
        SequentialDisposable sequential = this.disposable;
        sequential.getClass();
        DisposableHelper.dispose(sequential);
    }

    @Override
    public final void onSubscribe(Disposable upstream) {
        // Downstream already got this object in onSubscribe, so upstream is only stored, never
        // forwarded.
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
        // Called from the scheduler, so the subscription to source happens on that thread.
        this.source.K(this);
    }
}
