/*
 * Wraps a c_2 asset via m_2, copying its c string into b.
 */
package com.moloco.sdk.internal.publisher.nativead.model

class k_2(
    originAsset: c_2
) : m_2(originAsset) {
  @JvmField
  val b: String = originAsset.c
}
