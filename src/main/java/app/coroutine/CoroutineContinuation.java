/*
 * A continuation that runs in an empty coroutine context and keeps whatever it is resumed with in
 * result.
 */
package app.coroutine;

import block.Block;
import continuation.Continuation;
import continuation.CoroutineContext;
import continuation.EmptyCoroutineContext;

public final class CoroutineContinuation implements Continuation {
    public Block caller;
    public Continuation completion;
    public Object result;

    public CoroutineContinuation() {
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object obj) {
        // Completion is dropped before the result is stored, so after resumption only result holds
        // state.
        this.completion = null;
        this.result = obj;
    }
}
