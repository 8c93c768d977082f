// Stand-in for Glide's ResourceLoader as app.async.ServiceBridge builds it (invented name loader.ResourceLoader): maps an Android resource id to its android.resource Uri and hands it to the Uri loader.
package loader;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

public class ResourceLoader implements Loader {
    private final Resources resources;
    private final Loader uriLoader;

    public ResourceLoader(Resources resources, Loader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    public Uri resourceUri(int id) {
        try {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(id) + '/'
                    + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof Integer;
    }
}
