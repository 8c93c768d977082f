/*
 * A SocketTimeoutException that also carries a cause, which it supplies by overriding cause
 * because the base constructor takes only a message.
 */
package net.obderia

import java.net.SocketTimeoutException

class WrappedSocketTimeoutException(
    message: String,
    override val cause: Throwable?
) : SocketTimeoutException(message)
