package app.okio;

import java.io.Closeable;

/**
 * Producer of bytes, read into a Buffer2 sink.
 */
public interface Source extends Closeable {
    long read(Buffer2 sink, long byteCount);

    TimeoutPolicy timeout();
}
