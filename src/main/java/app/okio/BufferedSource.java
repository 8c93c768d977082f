/*
 * A Source that is also a ReadableByteChannel. It exposes its Buffer and an InputStream view,
 * lookahead through request and rangeEquals, whole-stream reads, Options matching through select,
 * and readAll into a sink.
 */
package app.okio;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    InputStream inputStream();

    boolean rangeEquals(long end, ByteString bytes);

    boolean request(long byteCount);

    ByteString readByteString();
    String readString(Charset charset);
    byte[] readByteArray() throws EOFException;
    int select(Options options);

    long readAll(BufferedSink sink);
}
