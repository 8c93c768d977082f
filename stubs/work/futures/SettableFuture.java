// Stand-in for WorkManager's SettableFuture (invented name work.futures.SettableFuture): a future completed by set, setException or another future.
package work.futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public class SettableFuture {
    /** null while pending; then a Value, a Failure or a CancelledState. */
    public volatile Object state;
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> listeners = new ArrayList<>();

    private static final class Value {
        final Object value;

        Value(Object value) {
            this.value = value;
        }
    }

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    public boolean set(Object value) {
        return complete(new Value(value));
    }

    public boolean setException(Throwable cause) {
        return complete(new Failure(cause));
    }

    public boolean cancel(boolean interrupt) {
        return complete(new CancelledState(interrupt));
    }

    /** Completes this future the same way as other, once other completes. */
    public boolean setFuture(SettableFuture other) {
        if (state != null) {
            return false;
        }
        // This future's state stays null until other completes, so an earlier set or cancel here
        // still wins and cancelling never reaches other; WorkManager's AbstractFuture instead
        // marks it pending, refusing set and passing cancellation on to other.
        other.addListener(() -> complete(other.state));
        return true;
    }

    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        Object s = state;
        if (s instanceof Failure) {
            throw new ExecutionException(((Failure) s).cause);
        }
        if (s instanceof CancelledState) {
            throw new CancellationException("Task was cancelled.");
        }
        return ((Value) s).value;
    }

    private void addListener(Runnable listener) {
        synchronized (listeners) {
            if (state == null) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    private boolean complete(Object newState) {
        List<Runnable> toRun;
        synchronized (listeners) {
            if (state != null) {
                return false;
            }
            state = newState;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        done.countDown();
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }
}
