/*
 * Wraps an a_2 asset via m_2 and copies its c string into b.
 */
package com.moloco.sdk.internal.publisher.nativead.model

class i(
    originAsset: a_2
) : m_2(originAsset) {

    @JvmField
    val b: String = originAsset.c
}
