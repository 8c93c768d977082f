/*
 * Final stream result wrapping a MediaFailure; ResultForwarder sends it for any nonzero kind.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFailure

internal data class StreamFailure(
    val failure: MediaFailure,
) : StreamResult() {
    override fun toString(): String = "Failure(failure=$failure)"
}
