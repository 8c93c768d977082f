/*
 * Wraps a b_2 asset via m_2 together with an optional Uri b.
 */
package com.moloco.sdk.internal.publisher.nativead.model

import android.net.Uri

class j(
    originAsset: b_2,
    @JvmField val b: Uri?,
) : m_2(originAsset)
