// Stand-in for Volley's HurlStack (invented name net.HttpStack; R8 merged it with small helpers, hence the kind):
// runs a request over HttpURLConnection with the extra headers.
package net;

import httpclient.HttpHeader;
import httpclient.HttpRequest;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpStack {
    public final int kind;

    public HttpStack(int kind) {
        this.kind = kind;
    }

    public ResponseData executeRequest(HttpRequest request, Map<String, String> additionalHeaders) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(request.retryPolicy.currentTimeoutMs);
        connection.setReadTimeout(request.retryPolicy.currentTimeoutMs);
        // Only additionalHeaders are sent; unlike HurlStack, the request's own headers are never
        // added and no method or body is set, so every call goes as a plain GET.
        for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        int statusCode = connection.getResponseCode();
        if (statusCode == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
        List<Object> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() != null) {
                for (String value : entry.getValue()) {
                    headers.add(new HttpHeader(entry.getKey(), value));
                }
            }
        }
        InputStream content;
        try {
            content = connection.getInputStream();
        } catch (IOException e) {
            content = connection.getErrorStream();
        }
        return new ResponseData(statusCode, headers, connection.getContentLength(), content);
    }
}
