// Stand-in for AndroidX Loader's internal AsyncTaskLoader.LoadTask (shrunk name a_2): its cancelled flag, the latch waiters block on, the loader it reports to and its status.
package androidx.loader.content;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {
    /** The loader a finished or cancelled task reports to. */
    public interface Owner {
        void dispatchOnCancelled(a_2 task, Object data);

        void dispatchOnLoadComplete(a_2 task, Object data);
    }

    /** Set when the task has been cancelled. */
    public final AtomicBoolean w = new AtomicBoolean();
    /** Released once the result has been delivered. */
    public final CountDownLatch y = new CountDownLatch(1);
    public Owner A;
    /** 1 pending, 2 running, 3 finished. */
    public volatile int v = 1;

    public a_2(Owner owner) {
        this.A = owner;
    }
}
