/*
 * Single that moves work onto a Scheduler. Kind 0 subscribes to the source right away and delivers
 * its result on the scheduler through ScheduledSingleObserver. Any other kind subscribes to the
 * source on the scheduler through SubscribeOnObserver.
 */
package rx.single;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;

public final class ScheduledOperator extends Single {

  
    public final int kind;
    public final Single source;
    public final Scheduler scheduler;

    public ScheduledOperator(Single single, Scheduler scheduler, int kind) {
        this.kind = kind;
        this.source = single;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        switch(this.kind) {

            case 0:
                ScheduledSingleObserver singleObserver = new ScheduledSingleObserver(observer, this.scheduler);
                this.source.subscribe(singleObserver);
                break;

            default:
                SubscribeOnObserver so = new SubscribeOnObserver(observer, this.source);
                // Downstream gets the disposable before the source is scheduled, so it can cancel
                // even before the subscription runs.
                observer.onSubscribe(so);
                Scheduler scheduler = this.scheduler;
                Disposable disposable = scheduler.scheduleDirect(so);
                SequentialDisposable sequential = so.disposable;
                sequential.getClass();
                // Puts the scheduled task into the observer's SequentialDisposable, so disposing
                // the observer also cancels a subscription that has not run yet.
                DisposableHelper.replace(sequential, disposable);

        }


    }
}
