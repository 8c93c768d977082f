/*
 * Holds a value fixed at construction and always reports it as initialized; SynchronizedLazy
 * serializes itself as one of these.
 */
package app.coroutine;

import java.io.Serializable;

public final class InitializedLazy implements Lazy, Serializable {
    public final Object value;

    public InitializedLazy(Object obj) {
        this.value = obj;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    public String toString() {
        // A null value prints as "null".
        return String.valueOf(getValue());
    }
}
