/*
 * Resumption frame for FlowHelpers.emitAll. Each resume stores the result in value, sets the sign
 * bit of labelFlags and calls emitAll with null, null, false and this frame, returning its result.
 */
package flow.internal;

import channels.Channel;
import channels.ChannelIterator;
import coroutines.context.Continuation;
import coroutines.support.ContinuationBase;

public final class StateCollectContinuation extends ContinuationBase {
    public FlowCollector collector;
    public Channel channel;
    public ChannelIterator iterator;
    public boolean started;
    public Object value;
    public int labelFlags;

    public StateCollectContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        value = result;
        labelFlags |= Integer.MIN_VALUE;
        return FlowHelpers.emitAll(null, null, false, this);
    }
}
