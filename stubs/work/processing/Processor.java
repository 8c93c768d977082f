// Stand-in for WorkManager's Processor (invented name work.processing.Processor): running workers by work id, foreground and enqueued, under one lock.
package work.processing;

import java.util.HashMap;

public class Processor {
    public final Object lock = new Object();
    public final HashMap<String, WorkerWrapper> foregroundWorkMap = new HashMap<>();
    public final HashMap<String, WorkerWrapper> enqueuedWorkMap = new HashMap<>();
}
