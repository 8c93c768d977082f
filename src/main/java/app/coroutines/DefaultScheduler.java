/*
 * Singleton scheduler whose two dispatch paths both enqueue onto the shared DefaultHolder.BASE
 * dispatcher as blocking work, differing only in the final flag.
 */
package app.coroutines;

import app.error.z_2;

import Tb.k_2;

public final class DefaultScheduler extends z_2 {

    public static final DefaultScheduler INSTANCE = new DefaultScheduler();

    @Override
    public final void s(k_2 executionContext, Runnable runnable) {
        DefaultHolder.BASE.dispatcher.enqueue(runnable, SchedulerConstants.BLOCKING, false);
    }

    @Override
    public final void u(k_2 executionContext, Runnable runnable) {
        DefaultHolder.BASE.dispatcher.enqueue(runnable, SchedulerConstants.BLOCKING, true);
    }

    @Override
    public final z_2 w(int i) {
        rc.a_2.a(i);
        // Requests at or above MAX_PARALLELISM get this scheduler unchanged; smaller ones get the
        // superclass's limited view, after i is passed to rc.a_2.a.
        return i >= SchedulerConstants.MAX_PARALLELISM ? this : super.w(i);
    }
}
