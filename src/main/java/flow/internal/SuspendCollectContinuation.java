/*
 * Frame for TaskDispatcher.collect. Each resume stores the result, sets the sign bit of labelFlags
 * and calls collect with a null collector and this frame. It then always returns
 * COROUTINE_SUSPENDED, whatever collect returned.
 */
package flow.internal;

import coroutines.context.Continuation;
import coroutines.intrinsics.CoroutineSingletons;
import coroutines.support.ContinuationBase;
import app.media.TaskDispatcher;

public final class SuspendCollectContinuation extends ContinuationBase {
    public final TaskDispatcher flow;
    public Object result;
    public int labelFlags;

    public SuspendCollectContinuation(TaskDispatcher flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelFlags |= Integer.MIN_VALUE;
        flow.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
