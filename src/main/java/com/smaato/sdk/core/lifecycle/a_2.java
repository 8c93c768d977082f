/*
 * Turns an ActivityLifecycle and an integer code into a Consumer. Each accepted value is cast to
 * Lifecycle.Observer and handed, together with the stored lifecycle, to the static
 * ActivityLifecycle method that the code picks.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Passes an observer to the {@link ActivityLifecycle} callback selected by {@code operation}.
 */
public final class a_2 implements Consumer {

    /**
     * Fixed at construction and read on every accept, so one instance always routes to the same
     * method.
     */
    public final int operation;
    public final ActivityLifecycle lifecycle;

    public a_2(ActivityLifecycle lifecycle, int operation) {
        this.operation = operation;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void accept(Object o) {
        // The cast throws ClassCastException for a value that is not a Lifecycle.Observer, while
        // null passes through unchanged.
        Lifecycle.Observer observer = (Lifecycle.Observer) o;

        switch (operation) {
            case 0:
                ActivityLifecycle.e(lifecycle, observer);
                return;
            case 1:
                ActivityLifecycle.g(lifecycle, observer);
                return;
            case 2:
                ActivityLifecycle.a(lifecycle, observer);
                return;
            case 3:
                ActivityLifecycle.f(lifecycle, observer);
                return;
            case 4:
                ActivityLifecycle.b(lifecycle, observer);
                return;
            // Any code outside 0 to 4, such as 5 or -1, lands here.
            default:
                ActivityLifecycle.c(lifecycle, observer);
                return;
        }
    }
}
