/*
 * A ConnectException that also carries a cause, which it supplies by overriding cause because the
 * base constructor takes only a message.
 */
package net.obderia

import java.net.ConnectException

class WrappedConnectException(
    message: String,
    override val cause: Throwable?
) : ConnectException(message)
