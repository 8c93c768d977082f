/*
 * Builds a table from lazy-mode ordinals to switch branch numbers once, when the class loads.
 */
package app.coroutine;

import kotlin.LazyThreadSafetyMode;

public abstract class LazyModeMappings {
    // Maps mode ordinals to the branches of a switch over the mode.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by the number of modes, and any slot never written stays 0.
        int[] iArr = new int[LazyThreadSafetyMode.values().length];
        // Each step is guarded so that a mode constant missing at runtime raises NoSuchFieldError,
        // which is swallowed and leaves that slot unset; slots 0, 1 and 2 receive 1, 2 and 3.
        try {
            LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
