package app.okio;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Consumer of bytes taken from a Buffer2.
 */
public interface Sink extends Closeable, Flushable {
    void write(Buffer2 source, long byteCount);

    /**
     * Redeclared without IOException, so callers need not catch a checked exception.
     */
    @Override
    void flush();

    TimeoutPolicy timeout();

    @Override
    void close();
}
