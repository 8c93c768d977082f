// Stand-in for Guava's non-serializable memoizing supplier (invented name suppliers.MemoSupplier): asks its delegate once, then keeps the answer.
package suppliers;

import com.google.common.base.Supplier;

public class MemoSupplier<T> implements Supplier<T> {
    private final Supplier<T> delegate;
    private volatile boolean initialized;
    private T value;

    public MemoSupplier(Supplier<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    // The delegate stays referenced here, whereas Guava's releases it once the
                    // value is stored.
                    initialized = true;
                }
            }
        }
        return value;
    }
}
