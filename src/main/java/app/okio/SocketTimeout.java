/*
 * A Timeout bound to one socket. When it fires, timedOut closes the socket, which makes blocked
 * reads or writes on it fail. newTimeoutException builds a SocketTimeoutException with the message
 * "timeout" and chains the given IOException as its cause when one is supplied.
 */
package app.okio;

import app.util.Util;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketTimeout extends Timeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    public final IOException newTimeoutException(IOException ioException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // A null argument leaves the exception without a cause.
        if (ioException != null) {
            socketTimeoutException.initCause(ioException);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            Logger logger = Okio.logger;
            Level level = Level.WARNING;
            StringBuilder sb = new StringBuilder("Failed to close timed out socket ");
            sb.append(socket);
            logger.log(level, sb.toString(), e);
        } catch (AssertionError error) {
            // An AssertionError is logged and swallowed only when Util.isAndroidGetsocknameError
            // recognizes it; any other AssertionError propagates.
            if (Util.isAndroidGetsocknameError(error)) {
                Logger logger = Okio.logger;
                Level level = Level.WARNING;
                StringBuilder sb = new StringBuilder("Failed to close timed out socket ");
                sb.append(socket);
                logger.log(level, sb.toString(), error);
                return;
            }
            throw error;
        }
    }
}
