/*
 * Turns an AndroidXLifecycle and an integer code into a Consumer. Each accepted value is cast to
 * Lifecycle.Observer and passed, with the stored lifecycle, to the static AndroidXLifecycle method
 * that the code selects.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Passes an observer to the {@link AndroidXLifecycle} callback selected by {@code operation}.
 */
public final class c_2 implements Consumer {

    /**
     * Set once in the constructor, so each instance always dispatches to the same method.
     */
    public final int operation;
    public final AndroidXLifecycle lifecycle;

    public c_2(AndroidXLifecycle lifecycle, int operation) {
        this.operation = operation;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void accept(Object o) {
        // Throws ClassCastException when the value is not a Lifecycle.Observer.
        Lifecycle.Observer observer = (Lifecycle.Observer) o;

        switch (operation) {
            case 0:
                AndroidXLifecycle.b(lifecycle, observer);
                return;
            case 1:
                AndroidXLifecycle.c(lifecycle, observer);
                return;
            case 2:
                AndroidXLifecycle.g(lifecycle, observer);
                return;
            case 3:
                AndroidXLifecycle.e(lifecycle, observer);
                return;
            case 4:
                AndroidXLifecycle.a(lifecycle, observer);
                return;
            // Codes other than 0 to 4, such as 6 or -1, take this branch.
            default:
                AndroidXLifecycle.f(lifecycle, observer);
                return;
        }
    }
}
