// Stand-in for a Moloco SDK dispose-result lambda group (shrunk name rewardedcountdowntimer.a_2): undoes what an effect registered (kind 2 the configuration callbacks, kind 3 a child transition).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer

import android.content.ComponentCallbacks
import android.content.Context
import animation.Transition

class a_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) {
    fun dispose() {
        when (kind) {
            2 -> (first as Context).applicationContext.unregisterComponentCallbacks(second as ComponentCallbacks)
            3 -> (first as Transition).childTransitions.remove(second)
            else -> {}
        }
    }
}
