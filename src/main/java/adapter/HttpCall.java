/*
 * Freezes a mutable HttpRequest into a fixed snapshot. The constructor checks the required parts,
 * rewrites the URL once through ServerOverride and copies the header map into an unmodifiable map
 * that keeps insertion order.
 */
package adapter;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config.RemoteConfig;

/**
 * A request ready to send, frozen from an {@link HttpRequest}. Its URL already carries the server setting
 * ({@link ServerOverride}), so whatever client sends it reaches the configured server.
 */
public final class HttpCall {
    public final String method;
    public final String url;
    public final Map<String, List<String>> headers;
    public final byte[] body;
    public final RemoteConfig config;

    public HttpCall(HttpRequest request) {
        // Body and config may be null; only method and url are required.
        if (request.method == null || request.url == null) {
            throw new IllegalArgumentException("request needs a method and a url");
        }
        this.method = request.method;
        this.url = ServerOverride.rewrite(request.url);
        // Only the outer map is copied. The value lists and the body array still belong to the
        // request, so later changes to them show through.
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(request.headers));
        this.body = request.body;
        this.config = request.config;
    }
}
