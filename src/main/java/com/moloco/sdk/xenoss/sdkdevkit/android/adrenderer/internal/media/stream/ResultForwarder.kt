package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.channels.ProducerScope

// Forwards stream results into the producer scope: kind 0 sends a completed
// download, any other kind sends a failure.
internal class ResultForwarder(
    private val target: ProducerScope<StreamResult>,
    private val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * trySend never suspends and its result is ignored, so a result sent to a full or closed
     * channel is dropped. A payload of the wrong type throws ClassCastException.
     */
    override fun invoke(e: Any?): Unit = when (kind) {
        0 -> { val result = e as StreamComplete; target.trySend(result); Unit }
        else -> { val failure = e as StreamFailure; target.trySend(failure); Unit }
    }
}
