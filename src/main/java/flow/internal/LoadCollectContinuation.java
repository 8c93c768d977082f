/*
 * Frame for TaskDispatcher.collect. Each resume saves the result, sets the sign bit of labelFlags
 * and calls collect on the stored flow with a null collector and this frame, passing back what
 * collect returns.
 */
package flow.internal;

import coroutines.context.Continuation;
import coroutines.support.ContinuationBase;
import app.media.TaskDispatcher;

public final class LoadCollectContinuation extends ContinuationBase {
    public TaskDispatcher collectorSource;
    public FlowCollector cont;
    public final TaskDispatcher flow;
    public Object result;
    public int labelFlags;

    public LoadCollectContinuation(TaskDispatcher flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelFlags |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
