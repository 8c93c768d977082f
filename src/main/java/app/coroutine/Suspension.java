/*
 * Exposes the coroutine-suspended marker as a static field, so callers can compare a call's return
 * value against it to detect suspension.
 */
package app.coroutine;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class Suspension {
    public static final CoroutineSingletons suspended;

    static {
        CoroutineSingletons coroutineSingletons;
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        suspended = coroutineSingletons;
    }
}
