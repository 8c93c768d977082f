/*
 * Ring buffer of 128 task slots, filled by addLast and drained by pollTask or pollTaskIfMatching.
 * Producer and consumer indexes grow without bound and are masked with 127 to pick a slot, and
 * their difference is the number of queued tasks. Slots are claimed and cleared atomically, and a
 * separate counter tracks how many stored tasks are blocking, meaning their context has n equal to
 * 1.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.Nullable;

public final class WorkQueue {
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");
    public final AtomicReferenceArray array = new AtomicReferenceArray(128);
    @Nullable
    private volatile Object lastScheduledTask;
    private volatile int producerIndex;
    private volatile int consumerIndex;
    private volatile int blockingTasksInBuffer;

    // Returns the task back when the buffer is full, null once it has been stored.
    public final BaseTask addLast(BaseTask task) {
        // At most 127 tasks may be queued, so one slot stays free; with a producer index of 200
        // and a consumer index of 73 the difference is 127 and the task is handed back.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            return task;
        }
        // Blocking tasks are counted before they are stored; pollTask and pollTaskIfMatching
        // decrement the same counter when they take one.
        if (task.taskContext.n == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        int cyclicMask = producerIndexUpdater.get(this) & 127;
        while (true) {
            // A slot a consumer has claimed by advancing consumerIndex but not yet cleared still
            // holds its task, so the producer yields until it empties.
            if (this.array.get(cyclicMask) != null) {
                Thread.yield();
            } else {
                // The slot is filled before producerIndex advances, so consumers comparing indexes
                // see the task only after it is stored.
                this.array.lazySet(cyclicMask, task);
                producerIndexUpdater.incrementAndGet(this);
                return null;
            }
        }
    }

    public final BaseTask pollTask() {
        while (true) {
            int consumerIndex2 = consumerIndexUpdater.get(this);
            // Equal indexes mean the queue is empty; with consumer 5 and producer 5 this returns
            // null at once.
            if (consumerIndex2 - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            int i = consumerIndex2 & 127;
            // Winning the compare-and-set claims this index for the caller; a loser rereads both
            // indexes and retries.
            if (consumerIndexUpdater.compareAndSet(this, consumerIndex2, consumerIndex2 + 1)) {
                AtomicReferenceArray atomicReferenceArray = this.array;
                BaseTask task2 = (BaseTask) atomicReferenceArray.getAndSet(i, null);
                // A claimed slot can already be null when pollTaskIfMatching took its task, so the
                // loop moves on to the next index.
                if (task2 == null) {
                    continue;
                }
                if (task2.taskContext.n == 1) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return task2;
            }
        }
    }

    // Takes the task at the given index only if its blocking state equals z.
    public final BaseTask pollTaskIfMatching(int i, boolean z) {
        // Masking maps the unbounded index onto the 128 slots; index 130 reads slot 2.
        int cyclicMask = i & 127;
        AtomicReferenceArray atomicReferenceArray = this.array;
        BaseTask task = (BaseTask) atomicReferenceArray.get(cyclicMask);
        // A null slot, or a task whose blocking state differs from z, yields null without touching
        // the slot.
        if (task == null || (task.taskContext.n == 1) != z) {
            return null;
        }
        // The slot is cleared only while it still holds the same task, and null is returned once
        // another caller has taken it. consumerIndex is not advanced here, so pollTask later
        // claims the emptied slot and skips it.
        while (!atomicReferenceArray.compareAndSet(cyclicMask, task, null)) {
            if (atomicReferenceArray.get(cyclicMask) != task) {
                return null;
            }
        }
        // Only blocking takes adjust the counter, matching the z check above.
        if (z) {
            blockingTasksInBufferUpdater.decrementAndGet(this);
        }
        return task;
    }
}
