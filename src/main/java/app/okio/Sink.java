package app.okio;

import java.io.Closeable;
import java.io.Flushable;

import okio.Buffer;
import okio.Timeout;

/**
 * Consumer of bytes taken from a Buffer.
 */
public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount);

    /**
     * Redeclared without IOException, so callers need not catch a checked exception.
     */
    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}
