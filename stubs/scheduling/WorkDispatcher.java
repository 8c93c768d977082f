// Stand-in for a WorkManager dispatcher (invented name scheduling.WorkDispatcher): hands a work item to its handler.
package scheduling;

public class WorkDispatcher {
    public final Handler handler;

    public WorkDispatcher(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void handle(WorkItem item, com.smaato.sdk.core.remoteconfig.publisher.b_2 runtimeExtras);
    }
}
