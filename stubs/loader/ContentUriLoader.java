// Stand-in for Glide's UriLoader as app.async.ServiceBridge builds it (invented name loader.ContentUriLoader): loads file, content and android.resource Uris through the fetcher factory.
package loader;

import android.net.Uri;
import com.bumptech.glide.load.data.DataFetcher;

public class ContentUriLoader implements Loader {
    private final FetcherFactory factory;

    public ContentUriLoader(FetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        if (!(model instanceof Uri)) return false;
        String scheme = ((Uri) model).getScheme();
        return "file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme);
    }

    public DataFetcher<?> fetcher(Uri uri) {
        return factory.buildFetcher(uri);
    }
}
