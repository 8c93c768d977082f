// Stand-in for a library-internal completion callback (invented name task.CompletionCallback) that app.async.ServiceBridge implements.
package task;

public interface CompletionCallback {
    void onComplete();
}
