// Stand-ins for Moloco SDK ad-renderer events (shrunk names vast.render.ad.a_2, b_2, c_2, o_2): the event type, the fixed events, an event with a value and an ad to render.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

open class c_2

object a_2 {
    @JvmField val a = c_2()
    @JvmField val b = c_2()
    @JvmField val c = c_2()
    @JvmField val d = c_2()
    @JvmField val e = c_2()
    @JvmField val f = c_2()
    @JvmField val g = c_2()
    @JvmField val h = c_2()
}

class b_2(@JvmField val a: Any?) : c_2()

class o_2(@JvmField val markup: String)
