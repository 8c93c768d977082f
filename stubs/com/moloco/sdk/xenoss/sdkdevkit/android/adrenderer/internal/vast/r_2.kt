// Stand-in for a Moloco SDK renderer lambda (shrunk name vast.r_2): told why a scope ended.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class r_2 {
    @JvmField var lastCause: Throwable? = null

    fun invoke(cause: Throwable?) {
        lastCause = cause
    }
}
