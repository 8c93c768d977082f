/*
 * On resume, keeps the result, sets the sign bit of labelFlags and re-enters
 * FlowHelpers.handleError with null for its first three arguments and this frame.
 */
package flow.internal;

import coroutines.context.Continuation;
import coroutines.support.ContinuationBase;

public final class ExceptionContinuation extends ContinuationBase {
    public Throwable error;
    public Object result;
    public int labelFlags;

    public ExceptionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelFlags |= Integer.MIN_VALUE;
        return FlowHelpers.handleError(null, null, null, this);
    }
}
