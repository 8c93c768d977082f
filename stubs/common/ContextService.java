// Stand-in for a library-internal service built from a Context and a coroutine context (TaskDispatcher's provider get()).
package common;

import android.content.Context;
import kotlin.coroutines.CoroutineContext;

public class ContextService {
    public final Context context;
    public final CoroutineContext coroutineContext;

    public ContextService(Context context, CoroutineContext coroutineContext) {
        this.context = context;
        this.coroutineContext = coroutineContext;
    }
}
