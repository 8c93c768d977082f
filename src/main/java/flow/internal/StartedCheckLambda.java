/*
 * Suspend lambda of arity two that reports whether a SharingCommand is anything other than START.
 */
package flow.internal;

import app.coroutine.Unit;
import coroutines.context.Continuation;
import coroutines.intrinsics.CoroutineSingletons;
import coroutines.support.SuspendLambda;
import functions.Function2;
import result.ResultUtils;

public final class StartedCheckLambda extends SuspendLambda implements Function2 {
    public Object state;

    public StartedCheckLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object state, Continuation completion) {
        StartedCheckLambda startedCheckLambda = new StartedCheckLambda(2, completion);
        startedCheckLambda.state = state;
        return startedCheckLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The new instance is run at once with Unit, so the answer comes back without suspending.
        return ((StartedCheckLambda)create((SharingCommand)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown first. The answer is a boxed Boolean: false for
        // START and true for any other command, null included.
        ResultUtils.throwOnFailure(input);
        return (SharingCommand) state != SharingCommand.START;
    }
}
