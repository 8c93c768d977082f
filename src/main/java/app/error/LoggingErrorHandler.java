/*
 * Coroutine whose job-level exceptions are passed to the context's coroutine exception handling
 * through handleCoroutineException and then reported as handled.
 */
package app.error;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class LoggingErrorHandler extends AbstractCoroutine<Unit> {
    @Override
    protected final boolean handleJobException(Throwable t) {
        return handleError(t);
    }

    public final boolean handleError(Throwable t) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), t);
        // Returning true marks the exception as handled in the job's final state.
        return true;
    }

    public LoggingErrorHandler(CoroutineContext downstream, boolean cancelUpstream) {
        super(downstream, true, cancelUpstream);
    }
}
