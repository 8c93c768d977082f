package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Registers callbacks that forward stream results into the producer scope and
// clears them once the channel is closed.
internal class StreamSetupContinuation(
    private val session: StreamCallbacks,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(u: ProducerScope<StreamResult>) {
        // The callbacks must be in place before awaitClose suspends, or early results would be
        // lost.
        session.apply {
            onProgress = C4.h_2(u, 7)
            onComplete = ResultForwarder(u, 0)
            onError = ResultForwarder(u, 1)
        }
        // Suspends until the channel is closed or cancelled, then clears the callbacks.
        u.awaitClose(ActionRunner(session, 0) as () -> Unit)
    }
}
