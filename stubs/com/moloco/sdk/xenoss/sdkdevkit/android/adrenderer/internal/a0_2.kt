// Stand-in for a Moloco SDK ad-renderer internal (shrunk name internal.a0_2): the renderer, x its finished flag.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class a0_2 {
    @JvmField val x = Flag()

    /** A state flow of a boolean, updated like MutableStateFlow.compareAndSet. */
    class Flag {
        @JvmField var value: Any? = false

        // Unlike compareAndSet, ignores expected and always sets.
        fun updateState(expected: Any?, newValue: Any?): Boolean {
            value = newValue
            return true
        }
    }
}
