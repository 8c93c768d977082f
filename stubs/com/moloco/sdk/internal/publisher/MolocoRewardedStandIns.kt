// Stand-ins for Moloco SDK internals (shrunk names com.moloco.sdk.internal.publisher.B_2, z_2): the rewarded-ad listener wrapper and the ad it holds (u its network name).
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.publisher.MolocoAd

open class B_2 {
    @JvmField var completed: MolocoAd? = null

    open fun onRewardedVideoCompleted(ad: MolocoAd) {
        completed = ad
    }
}

class z_2(@JvmField val u: String?)
