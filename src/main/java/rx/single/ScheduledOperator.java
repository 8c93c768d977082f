package rx.single;

import com.bumptech.glide.d_2;

import disposables.Disposable;
import internal.DisposableHelper;
import internal.SequentialDisposable;
import reactive.Scheduler;
import reactive.SingleObserver;
import schedulers.ExecutorScheduler;

public final class ScheduledOperator extends d_2 {

  
    public final int kind;
    public final d_2 source;
    public final Scheduler scheduler;

    public ScheduledOperator(d_2 single, Scheduler scheduler, int kind) {
        this.kind = kind;
        this.source = single;
        this.scheduler = scheduler;
    }

    @Override
    public final void L(SingleObserver observer) {
        switch(this.kind) {

            // Kind 0 subscribes upstream at once and moves only the result onto the scheduler.
            case 0:
                ScheduledSingleObserver singleObserver = new ScheduledSingleObserver(observer, this.scheduler);
                this.source.K(singleObserver);
                break;

            // Other kinds move the subscription itself. Downstream gets the disposable first, then
            // the task's disposable is stored, so disposing cancels a task that has not run yet.
            default:
                SubscribeOnObserver so = new SubscribeOnObserver(observer, this.source);
                observer.onSubscribe(so);
                Scheduler scheduler = this.scheduler;
                // Throws ClassCastException unless scheduler is an ExecutorScheduler.
                Disposable disposable = ((ExecutorScheduler) scheduler).schedule(so);
                SequentialDisposable sequential = so.disposable;
                // getClass() is a null check.
                sequential.getClass();
                DisposableHelper.replace(sequential, disposable);

        }


    }
}
