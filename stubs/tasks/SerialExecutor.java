// Stand-in for a library serial executor (invented name tasks.SerialExecutor): runs queued commands one at a time on a backing executor.
package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    /** The monitor scheduleNext runs under (this executor itself). */
    public final Object lock = this;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final Executor backing;
    private Runnable active;

    public SerialExecutor(Executor backing) {
        this.backing = backing;
    }

    @Override
    public synchronized void execute(Runnable command) {
        queue.add(() -> {
            try {
                command.run();
            } finally {
                scheduleNext();
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    /** Hands the next queued command to the backing executor, if any. */
    public synchronized void scheduleNext() {
        active = queue.poll();
        if (active != null) {
            backing.execute(active);
        }
    }
}
