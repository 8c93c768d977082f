package net.obderia

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.copyTo

/**
 * The write channel is closed after the copy. Any failure, including cancellation, cancels the read
 * channel and closes the write channel with it, and is never rethrown to the caller.
 */
suspend fun copyAndClose(readChannel: ByteReadChannel, writeChannel: ByteWriteChannel) {
    try {
        // Long.MAX_VALUE means no length limit.
        readChannel.copyTo(writeChannel, Long.MAX_VALUE)
        writeChannel.close(null)
    } catch (t: Throwable) {
        readChannel.cancel(t)
        writeChannel.close(t)
    }
}
