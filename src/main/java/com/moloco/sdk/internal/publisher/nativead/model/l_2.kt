/*
 * Wraps a d_2 asset via m_2 and keeps the given a_2 object from the vast render package as field
 * b.
 */
package com.moloco.sdk.internal.publisher.nativead.model

class l_2(
    originAsset: d_2,
    vastAd: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2
) : m_2(originAsset) {
    @JvmField
    val b: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2 = vastAd
}
