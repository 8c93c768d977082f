// Stand-in for a library-internal cache task (invented name ui.CacheTask): the state app.async.ServiceBridge reads when the task completes.
package ui;

import task.CompletionCallback;

public class CacheTask {
    public Object record;
    public boolean notify;
    public Indicator indicator;
    public int progress;
    public CompletionCallback callback;

    /** Shows the task's progress. */
    public interface Indicator {
        void update(int progress);

        void refresh();
    }
}
