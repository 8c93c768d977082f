/*
 * Base dispatcher that forwards both dispatch paths to the shared SchedulerCore field, passing a
 * different flag value for each, and exposes that core as its Executor.
 */
package app.coroutines;

import java.util.concurrent.Executor;

import app.error.Z_2;

import Tb.k_2;

public abstract class BaseDispatcher extends Z_2 {

    public SchedulerCore dispatcher;

    @Override
    public final void s(k_2 executionContext, Runnable runnable) {
        SchedulerCore.dispatchWork(dispatcher, runnable, 6);
    }

    @Override
    public final void u(k_2 executionContext, Runnable runnable) {
        SchedulerCore.dispatchWork(dispatcher, runnable, 2);
    }

    @Override
    public final Executor x() {
        return dispatcher;
    }
}
