/*
 * A Sink that is also a WritableByteChannel, with chainable writes of byte ranges, single bytes,
 * ByteStrings, decimal longs and UTF-8 text.
 */
package app.okio;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink writeRange(int start, int end, byte[] source);

    long writeAll(Source source);

    BufferedSink writeByte(int byteValue);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeDecimalLong(long v);

    BufferedSink writeUtf8(String string);
}
