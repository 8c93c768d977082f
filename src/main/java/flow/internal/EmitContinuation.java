/*
 * Frame for the emitter's emit call. On resume it saves the result, sets the sign bit of
 * labelFlags and calls emit again with a null value and this frame, returning emit's result.
 */
package flow.internal;

import coroutines.context.Continuation;
import coroutines.support.ContinuationBase;

public final class EmitContinuation extends ContinuationBase {
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p0_2 emitter;
    public Object result;
    public int labelFlags;

    public EmitContinuation(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p0_2 emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelFlags |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
