/*
 * Computes a value on the first getValue call through initializer and publishes it atomically into
 * u, so all later callers see one value. The caller must set initializer, because there is no
 * constructor. Serialization replaces the object with an InitializedLazy.
 */
package app.coroutine;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy implements Lazy, Serializable {

    /**
     * The field updater for u allows compare-and-set without locks.
     */
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "u");
    public volatile Function0 initializer;
    // Looked up by name through UPDATER.
    public volatile Object u = UNINITIALIZED_VALUE.INSTANCE;

    /**
     * Serialization writes out the computed value, which forces initialization first.
     */
    private Object writeReplace() {
        return new InitializedLazy(getValue());
    }

    @Override
    public Object getValue() {
        Object obj = this.u;
        UNINITIALIZED_VALUE uninitializedValue = UNINITIALIZED_VALUE.INSTANCE;
        if (obj != uninitializedValue) {
            return obj;
        }
        // When initializer is null, nothing is computed and the sentinel in u is returned.
        Function0 function0 = this.initializer;
        if (function0 != null) {
            // Threads running at the same time may each call the initializer; the compare-and-set
            // decides whose result wins.
            Object invoke = function0.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = UPDATER;
            // Only the first computed value is published; later ones are dropped.
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitializedValue, invoke)) {
                    // The initializer is cleared after publication so it, and anything it
                    // captures, can be released.
                    this.initializer = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitializedValue);
        }
        // Reached when another thread published first, or when there is no initializer.
        return this.u;
    }

    @Override
    public boolean isInitialized() {
        return this.u != UNINITIALIZED_VALUE.INSTANCE;
    }

    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
