/*
 * Runnable base for queued work, holding a submission time and a context that WorkQueue checks for
 * blocking tasks.
 */
package app.coroutines;

import B5.c_2;

public abstract class BaseTask implements Runnable {
    public long submissionTime;
    public c_2 taskContext;

    public BaseTask(long submissionTime, c_2 taskContext2) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext2;
    }
}
