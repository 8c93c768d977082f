/*
 * Resumption frame for ValueLoader.load. The resumed result is kept, the sign bit of labelFlags is
 * set, and load is called again with 0 and this frame, its return passed straight back.
 */
package flow.internal;

import coroutines.context.Continuation;
import coroutines.support.ContinuationBase;
import loader.ValueLoader;

public final class DelegatingContinuation extends ContinuationBase {
    public final ValueLoader delegate;
    public Object result;
    public int labelFlags;

    public DelegatingContinuation(ValueLoader source, Continuation continuation) {
        super(continuation);
        this.delegate = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelFlags |= Integer.MIN_VALUE;
        return delegate.load(0, this);
    }
}
