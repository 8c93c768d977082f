/*
 * Wraps a Runnable as a BaseTask so it can be queued with its submission time and context.
 */
package app.coroutines;

import B5.c_2;

import app.error.E_2;

public final class RunnableTask extends BaseTask {
    public final Runnable block;

    public RunnableTask(Runnable runnable, long j, c_2 taskMeta) {
        super(j, taskMeta);
        this.block = runnable;
    }

    @Override
    public final void run() {
        try {
            this.block.run();
        } finally {
            // Runs after the block even when it throws, touching taskContext.
            this.taskContext.getClass();
        }
    }

    @Override
    public final String toString() {
        // Lists the block's simple class name, the E_2.r value for it, the submission time and the
        // context.
        return "Task[" + this.block.getClass().getSimpleName() + "@" + E_2.r(this.block) + ", " + this.submissionTime + ", " + this.taskContext + "]";
    }
}
