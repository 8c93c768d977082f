/*
 * Singleton IO dispatcher that hands all dispatching to a parallelism-limited view of
 * DefaultScheduler, built once in the static initializer. It also serves as a plain Executor whose
 * execute() routes through s(). Closing it is refused with an exception.
 */
package app.coroutines;

import java.util.concurrent.Executor;

import app.error.Z_2;
import app.error.z_2;

import rc.x_2;

import Tb.k_2;
import Tb.l_2;

public final class DefaultIoScheduler extends Z_2 implements Executor {

    public static final DefaultIoScheduler INSTANCE = new DefaultIoScheduler();
    public static final z_2 dispatcher;

    static {
        DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
        int i = x_2.a;
        // at least 64, or more when x_2.a is larger
        int i2 = 64;
        if (i2 < i) {
            i2 = i;
        }
        // The result of rc.a_2.k, given the floor, 12 and the kotlinx.coroutines.io.parallelism
        // name, becomes the parallelism passed to DefaultScheduler.w.
        int systemProp$default = rc.a_2.k(i2, 12, "kotlinx.coroutines.io.parallelism");
        dispatcher = defaultScheduler.w(systemProp$default);
    }

    @Override
    public final void s(k_2 executionContext, Runnable runnable) {
        dispatcher.s(executionContext, runnable);
    }

    @Override
    public final void u(k_2 executionContext, Runnable runnable) {
        dispatcher.u(executionContext, runnable);
    }

    @Override
    public final Executor x() {
        // x() returns this object rather than the inner dispatcher, so executor users still go
        // through execute() and its routing.
        return this;
    }

    @Override
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void execute(Runnable runnable) {
        // Executor calls take the normal dispatch path, with l_2.n as the context.
        s(l_2.n, runnable);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
