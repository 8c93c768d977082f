// Stand-in for a Firebase Remote Config lambda (invented name continuations.TaskContinuation): after the installation id and token tasks, the task that opens the stream; none is opened here.
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.Callable;

public final class TaskContinuation implements Continuation<List<Task<?>>, Task<Object>> {
    public final Object client;
    public final Task<?> idTask;
    public final Task<?> tokenTask;
    public final int kind;

    /** Kind 8 (a Crashlytics worker step): runs the callable held in client after the previous task. */
    public TaskContinuation(Object client, int kind) {
        this(client, null, null, kind);
    }

    public TaskContinuation(Object client, Task<?> idTask, Task<?> tokenTask, int kind) {
        this.client = client;
        this.idTask = idTask;
        this.tokenTask = tokenTask;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Task<Object> then(Task<List<Task<?>>> task) throws Exception {
        if (kind == 8) {
            return ((Callable<Task<Object>>) client).call();
        }
        if (!idTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("installation id unavailable", idTask.getException()));
        }
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("installation token unavailable", tokenTask.getException()));
        }
        return Tasks.forException(new IllegalStateException("realtime config is not available here"));
    }
}
