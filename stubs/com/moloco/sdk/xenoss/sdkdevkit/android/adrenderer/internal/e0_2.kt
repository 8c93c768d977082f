// Stand-in for a Moloco SDK renderer internal (shrunk name internal.e0_2): the cache of prepared web views, a keyed by resource.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import java.util.concurrent.ConcurrentHashMap

object e0_2 {
    @JvmField val a: MutableMap<Any?, Any?> = ConcurrentHashMap()
}
