/*
 * Turns a LifecycleAdapter and an integer code into a Consumer. Each accepted value is cast to
 * Lifecycle.Observer and forwarded, together with the stored adapter, to the static
 * LifecycleAdapter method chosen by the code.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Passes an observer to the {@link LifecycleAdapter} callback selected by {@code operation}.
 */
public final class e_2 implements Consumer {

    /**
     * Set once in the constructor and read on every accept, so an instance never changes its
     * target method.
     */
    public final int operation;
    public final LifecycleAdapter lifecycleAdapter;

    public e_2(LifecycleAdapter lifecycleAdapter, int operation) {
        this.operation = operation;
        this.lifecycleAdapter = lifecycleAdapter;
    }

    @Override
    public final void accept(Object o) {
        // Throws ClassCastException if the accepted value is not a Lifecycle.Observer.
        Lifecycle.Observer observer = (Lifecycle.Observer) o;

        switch (operation) {
            case 0:
                LifecycleAdapter.f(lifecycleAdapter, observer);
                return;
            case 1:
                LifecycleAdapter.g(lifecycleAdapter, observer);
                return;
            case 2:
                LifecycleAdapter.c(lifecycleAdapter, observer);
                return;
            case 3:
                LifecycleAdapter.b(lifecycleAdapter, observer);
                return;
            case 4:
                LifecycleAdapter.e(lifecycleAdapter, observer);
                return;
            // Every code outside 0 to 4, including negative ones, ends up here.
            default:
                LifecycleAdapter.a(lifecycleAdapter, observer);
                return;
        }
    }
}
