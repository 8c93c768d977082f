package net.obderia

import app.async.AppUtils

import io.ktor.utils.io.m_2
import io.ktor.utils.io.n_2
import io.ktor.utils.io.o_2

/**
 * Any failure, including cancellation, goes to the read channel's a() and is never rethrown to the
 * caller.
 */
suspend fun copyAndClose(readChannel: n_2, writeChannel: o_2) {
    try {
        // Long.MAX_VALUE means no length limit.
        AppUtils.readLongFromChannel(readChannel, writeChannel, Long.MAX_VALUE)
    } catch (t: Throwable) {
        (readChannel as m_2).a(t)
    }
}
