/*
 * A mutable holder with no logic. The constructor sets only kind and flag, and every other field
 * stays null until the manager assigns it. Readers must cast each Object field to the type its
 * comment names, and must not use a field before it is filled.
 */
package queue;

/**
 * The download request queue of the download manager (d_2 kind 4): the requests still in progress,
 * the priority queue the workers take from, the id counter, the worker threads and the delivery
 * that posts callbacks to the main thread. d_2 fills the fields right after construction.
 */
public final class AdContainer {
    public final int kind;
    public final boolean flag;

    /** HashSet of DownloadRequest2 added and not yet finished; lock it while reading or changing it. */
    public Object activeRequests;
    /** PriorityBlockingQueue of DownloadRequest2 shared by all workers. */
    public Object dispatchQueue;
    /** AtomicInteger giving the download ids. */
    public Object counter;
    /** DownloadWorker[] started by the manager. */
    public Object workers;
    /** AdDispatcher kind 4, whose target is the main-thread HandlerExecutor. */
    public Object delivery;

    public AdContainer(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
