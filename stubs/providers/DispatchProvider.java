// Stand-in for an R8 lambda group of Firebase internals (invented name providers.DispatchProvider; Firebase can't run
// here): as a Provider it makes the event-store schema for a Context; as a SuccessContinuation it passes the result on.
package providers;

import android.content.Context;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import eventstore.SchemaManager;

public class DispatchProvider implements SuccessContinuation<Object, Object>, javax.inject.Provider<Object> {
    public final Object owner;
    public final int kind;

    public DispatchProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new SchemaManager((Context) owner);
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(result);
    }
}
