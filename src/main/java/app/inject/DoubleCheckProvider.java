package app.inject;

import javax.inject.Provider;

/**
 * A provider that memoizes the result of a {@link ProviderDelegate}: once a value has been stored,
 * the delegate is released and the stored value is returned from then on.
 *
 * <p>Obtain instances via the static {@link #of} method.
 */
public final class DoubleCheckProvider implements Provider {
    /**
     * Sentinel meaning no value yet, so a delegate that returns null still counts as stored.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance;
    public volatile ProviderDelegate delegate;

    /**
     * Returns a provider which memoizes the value of {@code delegate} after the first call to get().
     * A delegate that is already a {@link DoubleCheckProvider} is returned as it is.
     *
     * @param delegate The delegate whose result should be memoized.
     * @return The memoized provider.
     */
    public static Provider of(ProviderDelegate delegate) {
        // An existing DoubleCheckProvider already memoizes, so it is returned unchanged instead of
        // being wrapped in a second lock.
        if ((Object) delegate instanceof DoubleCheckProvider) {
            return delegate;
        } else {
            final DoubleCheckProvider instance = new DoubleCheckProvider();
            instance.instance = UNINITIALIZED;
            instance.delegate = delegate;
            return instance;
        }
    }

    // Double-checked locking: the delegate is invoked only while no value has been stored yet.
    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Re-read after the delegate returns: the lock is reentrant, so a recursive
                    // get() on this thread may already have stored a different value.
                    final Object prevInstance = instance;
                    if (prevInstance != UNINITIALIZED && prevInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning " +
                                "different results: " + prevInstance + " & " + result + ". This is likely due to a " +
                                "circular dependency.");
                    }
                    instance = result;
                    // The delegate is dropped once stored; later calls never reach it because
                    // instance no longer equals UNINITIALIZED.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
