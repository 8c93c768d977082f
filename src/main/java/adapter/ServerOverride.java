/*
 * Redirects request URLs to a server named by a system property. The property is read on every
 * call, so a change applies to the next request. The String form does the work and the OkHttp form
 * wraps it.
 */
package adapter;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * The one setting that sends the app's web requests to another server (the stand-in under stubs/server on this
 * machine): the Java system property {@code weezer.server}, a base such as {@code http://127.0.0.1:8765}. When it is
 * set, a request URL keeps its path and query and takes the scheme, host and port of the base; when it is unset or
 * empty, URLs are left as they are.
 */
public final class ServerOverride {

    public static final String PROPERTY = "weezer.server";

    private ServerOverride() {}

    public static String rewrite(String url) {
        String base = System.getProperty(PROPERTY);
        if (url == null || base == null || base.trim().isEmpty()) {
            return url;
        }
        try {
            URI target = new URI(url);
            URI server = new URI(base.trim());
            // A URL with no path gets "/", so the result always has a path after the host and
            // port.
            String path = target.getRawPath() == null || target.getRawPath().isEmpty() ? "/" : target.getRawPath();
            StringBuilder sb = new StringBuilder()
                    .append(server.getScheme()).append("://").append(server.getHost());
            if (server.getPort() != -1) {
                sb.append(':').append(server.getPort());
            }
            sb.append(path);
            // The raw path and query are copied still encoded, so escapes are neither decoded nor
            // encoded twice.
            if (target.getRawQuery() != null) {
                sb.append('?').append(target.getRawQuery());
            }
            return sb.toString();
        } catch (URISyntaxException e) {
            // A URL or base that does not parse is not passed through unchanged; the caller gets
            // an unchecked exception.
            throw new IllegalArgumentException("cannot rewrite " + url + " onto " + base, e);
        }
    }

    /** The same rewrite for a request built with OkHttp's own builder. */
    public static okhttp3.Request rewrite(okhttp3.Request request) {
        String url = request.url().toString();
        String rewritten = rewrite(url);
        // When no property is set the text comes back equal, so the very same request object is
        // returned.
        return rewritten.equals(url) ? request : request.newBuilder().url(rewritten).build();
    }
}
