package net.obderia

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo

/**
 * Any failure, including cancellation, cancels the read channel with it and is never rethrown to the
 * caller.
 */
suspend fun copyAndClose(readChannel: ByteReadChannel, writeChannel: ByteWriteChannel) {
    try {
        // Long.MAX_VALUE means no length limit.
        readChannel.copyTo(writeChannel, Long.MAX_VALUE)
    } catch (t: Throwable) {
        readChannel.cancel(t)
    }
}
