// Stand-in for kotlinx.coroutines' withContext as an SDK helper calls it (invented name tasks.TaskContexts): runs block in context (a Moloco dispatcher marker brings its dispatcher along).
package tasks;

import com.moloco.sdk.internal.utils.b_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class TaskContexts {
    private TaskContexts() {
    }

    public static Object runWithContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super Object>, ?> block, Continuation<Object> continuation) {
        CoroutineContext target = context instanceof b_2 ? ((b_2) context).withDispatcher() : context;
        return BuildersKt.withContext(target, block, continuation);
    }
}
