package app.okio;

import java.io.Closeable;

import okio.Buffer;
import okio.Timeout;

/**
 * Producer of bytes, read into a Buffer sink.
 */
public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
