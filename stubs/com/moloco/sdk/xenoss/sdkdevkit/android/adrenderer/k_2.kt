// Stand-in for a Moloco SDK ad-renderer listener (shrunk name adrenderer.k_2): told of skips, completion and values.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

open class k_2 {
    @JvmField val events: MutableList<Any?> = ArrayList()

    open fun a(value: Boolean) {
        events.add(value)
    }

    open fun a() {
        events.add(Unit)
    }

    open fun d(value: Any?) {
        events.add(value)
    }
}
