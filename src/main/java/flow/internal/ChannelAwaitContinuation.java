/*
 * Frame used when ChannelSource.await suspends. On each resume, invokeSuspend stores the result in
 * value, sets the sign bit of labelFlags and calls await again with this frame, returning whatever
 * await returns.
 */
package flow.internal;

import coroutines.support.ContinuationBase;
import flow.shared.JobHandle;

public final class ChannelAwaitContinuation extends ContinuationBase {
    public ChannelSource source;
    public JobHandle job;
    public final ChannelSource owner;
    public Object value;
    public int labelFlags;

    public ChannelAwaitContinuation(ChannelSource channelCoroutine, ContinuationBase frame) {
        super(frame);
        this.owner = channelCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.labelFlags |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
