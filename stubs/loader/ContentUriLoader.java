// Stand-in for Glide's UriLoader as app.async.ServiceBridge builds it (invented name loader.ContentUriLoader): Uris loaded through the fetcher factory it holds.
package loader;

public class ContentUriLoader implements Loader {
    public final FetcherFactory factory;

    public ContentUriLoader(FetcherFactory factory) {
        this.factory = factory;
    }
}
