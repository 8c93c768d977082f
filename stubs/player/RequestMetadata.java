// Stand-in for ExoPlayer 2's MediaItem.RequestMetadata (library internal of the R8 group app.media.bundle.MediaHandler; media3 1.11.1 has no public equivalent that fits the calls).
package player;

import android.net.Uri;
import android.os.Bundle;

import app.media.bundle.MediaHandler;

public final class RequestMetadata implements Bundleable {
    public static final RequestMetadata EMPTY = new RequestMetadata(new com.facebook.applinks.a_2(18, false));
    public static final String KEY_MEDIA_URI = Integer.toString(0, 36);
    public static final String KEY_SEARCH_QUERY = Integer.toString(1, 36);
    public static final String KEY_EXTRAS = Integer.toString(2, 36);
    public static final BundleCreator CREATOR = new MediaHandler(27);

    public final Uri mediaUri;
    public final String searchQuery;
    public final Bundle extras;

    /** The builder is the merged class a_2 (kind 18): u_3 the media URI, v the search query, w the extras. */
    public RequestMetadata(com.facebook.applinks.a_2 builder) {
        this.mediaUri = (Uri) builder.u_3;
        this.searchQuery = (String) builder.v;
        this.extras = (Bundle) builder.w;
    }
}
