/*
 * Executor that runs each task by posting it to an Android Handler. Modes 0 and 1 ignore a failed
 * post. Any other mode rejects a null task and throws RejectedExecutionException when the post
 * fails.
 */
package download.core;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(Handler handler, int kind) {
        this.mode = kind;
        this.handler = handler;
    }

    public final int mode;

    @Override
    public final void execute(Runnable runnable) {
        switch(this.mode) {

            case 0:
            case 1:
                this.handler.post(runnable);
                break;

            default:
                runnable.getClass();
                Handler handler = this.handler;
                // Handler.post returns false when its looper is quitting, so the task would never
                // run.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }

        }


    }
}
