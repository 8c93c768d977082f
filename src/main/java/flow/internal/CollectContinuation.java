/*
 * Resumption frame for Flow.collect. Each resume stores the incoming result, sets the sign bit of
 * labelFlags and re-enters flow.collect with a null collector and this frame, returning its
 * result.
 */
package flow.internal;

import coroutines.context.Continuation;
import coroutines.support.ContinuationBase;

public final class CollectContinuation extends ContinuationBase {
    public final Flow flow;
    public FlowCollector cont;
    public Object value;
    public Object result;
    public int labelFlags;

    public CollectContinuation(Flow flow, Continuation continuation) {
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
