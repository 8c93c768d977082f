// Stand-in for Glide's ResourceLoader as app.async.ServiceBridge builds it (invented name loader.ResourceLoader): resource ids loaded through the Uri loader it wraps.
package loader;

import android.content.res.Resources;

public class ResourceLoader implements Loader {
    public final Resources resources;
    public final Loader uriLoader;

    public ResourceLoader(Resources resources, Loader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
