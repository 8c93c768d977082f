// Stand-in for Guava's serializable memoizing supplier (invented name suppliers.SerializableMemoSupplier): asks its delegate once, then keeps the answer.
package suppliers;

import com.google.common.base.Supplier;

import java.io.Serializable;

public class SerializableMemoSupplier<T> implements Supplier<T>, Serializable {
    private final Supplier<T> delegate;
    private transient volatile boolean initialized;
    private transient T value;

    public SerializableMemoSupplier(Supplier<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
