// Stand-in for Glide's UriLoader.LocalUriFetcherFactory as app.async.ServiceBridge names it (invented name loader.FetcherFactory, method buildFetcher).
package loader;

import android.net.Uri;
import com.bumptech.glide.load.data.DataFetcher;

public interface FetcherFactory {
    DataFetcher<?> buildFetcher(Uri uri);
}
