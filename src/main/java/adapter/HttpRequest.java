/*
 * Mutable holder filled field by field before HttpCall takes its snapshot; the headers keep their
 * insertion order.
 */
package adapter;

import android.util.ArrayMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config.RemoteConfig;

/**
 * A request being put together for the app's HTTP client: method, URL, headers (each a list of values), an optional
 * body and the localization it is sent for. {@link HttpCall} freezes it.
 */
public final class HttpRequest {
    public String method;
    public String url;
    public byte[] body;
    public RemoteConfig config;
    public final Map<String, List<String>> headers = new LinkedHashMap<>();

    /** Copies the headers; a value is either a list of strings or a single string. */
    public final void setHeaders(ArrayMap map) {
        // Clearing first makes this a full replacement, not a merge with earlier headers.
        headers.clear();
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            Object value = e.getValue();
            // A List value is stored as it is, without copying its entries.
            if (value instanceof List) {
                headers.put((String) e.getKey(), (List<String>) value);
            } else if (value != null) {
                headers.put((String) e.getKey(), Collections.singletonList(value.toString()));
            }
        }
    }
}
