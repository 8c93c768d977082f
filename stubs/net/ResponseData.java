// Stand-in for Volley's HttpResponse merged with its ByteArrayPool (invented name net.ResponseData): status, headers
// and body of a response; the no-argument form is the buffer pool readBytes takes its buffer from.
package net;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public class ResponseData {
    public final int statusCode;
    public final List<Object> headers;
    public final int contentLength;
    public final InputStream content;
    public final int bufferSize;

    public ResponseData() {
        this(0, Collections.emptyList(), 0, null);
    }

    public ResponseData(int statusCode, List<Object> headers, int contentLength, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
        this.bufferSize = 4096;
    }

    /**
     * Always allocates a new array; Volley's ByteArrayPool would hand back a pooled buffer of at
     * least that size.
     */
    public byte[] getBuf(int len) {
        return new byte[Math.max(len, bufferSize)];
    }
}
