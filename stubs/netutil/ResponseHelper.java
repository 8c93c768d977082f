// Stand-in for Volley's NetworkUtility (invented name netutil.ResponseHelper): the 304 response and body reading.
package netutil;

import common.DataHolder;
import httpclient.HttpRequest;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import net.ResponseData;

public final class ResponseHelper {
    private ResponseHelper() {
    }

    /**
     * The request is ignored: unlike NetworkUtility, no cached entry's data or headers go into
     * this 304 result.
     */
    public static DataHolder notModifiedResponse(HttpRequest request, List<?> headers) {
        return new DataHolder(new byte[0], true, headers);
    }

    public static byte[] readBytes(InputStream in, int contentLength, ResponseData pool) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(contentLength, 256));
        byte[] buffer = pool.getBuf(1024);
        try {
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
