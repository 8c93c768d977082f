/*
 * Base continuation for restricted suspension that can only run in the empty execution context.
 * The constructor rejects a completion that carries any other context, and getContext always
 * returns the empty one.
 */
package coroutines.support;

import coroutines.context.EmptyExecutionContext;
import coroutines.context.ExecutionContext;
import coroutines.context.SuspendContinuation;

/**
 * Base class for coroutines that use restricted suspension.
 */
public abstract class RestrictedCoroutine extends BaseContinuation {
    public RestrictedCoroutine(SuspendContinuation completion) {
        super(completion);
        // A null completion is accepted. The check runs after super, so BaseContinuation already
        // holds the completion when the exception is thrown.
        if (completion == null || completion.getContext() == EmptyExecutionContext.INSTANCE) {
            return;
        }
        throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
    }

    @Override
    public final ExecutionContext getContext() {
        return EmptyExecutionContext.INSTANCE;
    }
}
