/*
 * Observer that receives a Single's outcome on any thread and replays it to the downstream on a
 * Scheduler. Its AtomicReference holds the current Disposable: first the upstream, then the
 * scheduled delivery task. onSuccess and onError store the outcome in a field and schedule run,
 * which delivers it. Disposing cancels whichever of the two is held at that moment.
 */
package rx.single;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledSingleObserver extends AtomicReference implements SingleObserver, Disposable, Runnable {

  
    private static final long serialVersionUID = 3528003840217436037L;
    public final SingleObserver downstream;
    public Throwable error;
    public final Scheduler scheduler;
    public Object value;

  

    public ScheduledSingleObserver(SingleObserver observer, Scheduler scheduler) {
        this.downstream = observer;
        this.scheduler = scheduler;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // set fails when a disposable is already held or this was disposed, and then the
        // downstream is not told of the subscription.
        if (DisposableHelper.set(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        this.error = throwable;
        Disposable disposable = this.scheduler.scheduleDirect(this);
        // replace swaps in the delivery task without disposing the finished upstream; if this was
        // already disposed, the new task is disposed instead, so nothing is delivered.
        DisposableHelper.replace(this, disposable);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.value = obj;
        Disposable disposable = this.scheduler.scheduleDirect(this);
        DisposableHelper.replace(this, disposable);
    }

    @Override
    public final void run() {
        // The fields are written before scheduling, and run reads them only after being scheduled.
        Throwable throwable = this.error;
        SingleObserver singleObserver = this.downstream;
        // A stored error takes precedence; otherwise the value goes out, even if it is null.
        if (throwable != null) {
            singleObserver.onError(throwable);
        } else {
            singleObserver.onSuccess(this.value);
        }
    }
}
