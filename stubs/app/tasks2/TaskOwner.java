// Stand-in for Firebase Crashlytics' core owner (invented name app.tasks2.TaskOwner): its config and its serial work queue.
package app.tasks2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskOwner {
    public Config config;
    public Dispatcher dispatcher = new Dispatcher();

    public static class Dispatcher {
        public Queue queue = new Queue();
    }

    /** Runs enqueued work one item at a time, in order, off the caller's thread. */
    public static class Queue {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void enqueue(Runnable runnable) {
            executor.execute(runnable);
        }
    }
}
