// Stand-in for Volley's Cache.Entry (invented name httpclient.CacheEntry): the validators of a cached response.
package httpclient;

public class CacheEntry {
    public String etag;
    public long lastModified;
}
