/*
 * Frame for collecting from a native ad model source. Each resume saves the result, sets the sign
 * bit of labelFlags and re-invokes collect with a null collector and this frame, returning its
 * result.
 */
package flow.internal;

import coroutines.context.Continuation;
import coroutines.support.ContinuationBase;
import flow.shared.JobHandle;

public final class NativeAdCollectContinuation extends ContinuationBase {
    public com.moloco.sdk.internal.publisher.nativead.model.g_2 source;
    public FlowCollector cont;
    public JobHandle job;
    /**
     * The object given to the constructor and the one collect is re-invoked on; source is a
     * separate, mutable field.
     */
    public final com.moloco.sdk.internal.publisher.nativead.model.g_2 nativeAd;
    public Object result;
    public int labelFlags;

    public NativeAdCollectContinuation(com.moloco.sdk.internal.publisher.nativead.model.g_2 nativeAdSource, Continuation continuation) {
        super(continuation);
        this.nativeAd = nativeAdSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelFlags |= Integer.MIN_VALUE;
        return nativeAd.collect(null, this);
    }
}
