// Stand-in for Volley's Request (invented name httpclient.HttpRequest): url, cache entry, retry policy and markers.
package httpclient;

import java.util.ArrayList;
import java.util.List;

public class HttpRequest {
    public final String url;
    public CacheEntry cacheEntry;
    public final RetryPolicy retryPolicy = new RetryPolicy();
    public final List<String> markers = new ArrayList<>();

    public HttpRequest(String url) {
        this.url = url;
    }

    public void addMarker(String marker) {
        // Every marker is kept; Volley records markers only while its marker log is enabled.
        markers.add(marker);
    }

    @Override
    public String toString() {
        return url;
    }
}
