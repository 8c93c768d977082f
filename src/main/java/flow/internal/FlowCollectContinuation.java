/*
 * Frame for StateFlowSource.collect. Resuming stores the result, sets the sign bit of labelFlags
 * and calls collect again with this frame. The value collect returns is dropped and
 * COROUTINE_SUSPENDED is always returned, so the resumer treats every resume as a suspension.
 */
package flow.internal;

import coroutines.context.Continuation;
import coroutines.core.Job;
import coroutines.intrinsics.CoroutineSingletons;
import coroutines.support.ContinuationBase;

public final class FlowCollectContinuation extends ContinuationBase {
    public FlowCollector collector;
    public StateFlowSource source;
    public ValueSlot slot;
    public Object oldState;
    public Job job;
    public final StateFlowSource owner;
    public Object result;
    public int labelFlags;

    public FlowCollectContinuation(StateFlowSource sourceFlow, Continuation continuation) {
        super(continuation);
        this.owner = sourceFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelFlags |= Integer.MIN_VALUE;
        owner.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
