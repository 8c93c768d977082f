// Stand-in for kotlinx.coroutines' internal LimitedDispatcher (invented name coroutines.scheduling.LimitedDispatcher): runs at most `parallelism` queued tasks at once on `dispatcher`.
package coroutines.scheduling;

import java.util.ArrayDeque;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class LimitedDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher dispatcher;
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int running;

    public LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (queue) {
            queue.add(block);
            if (running >= parallelism) {
                return;
            }
            running++;
        }
        Runnable first = obtainTask();
        if (first != null) {
            dispatcher.dispatch(this, new app.ui.DispatchRunnable(1, this, first));
        }
    }

    /** Next queued task, or null (and the worker slot is released) when the queue is empty. */
    public Runnable obtainTask() {
        synchronized (queue) {
            Runnable next = queue.poll();
            if (next == null) {
                running--;
            }
            return next;
        }
    }
}
