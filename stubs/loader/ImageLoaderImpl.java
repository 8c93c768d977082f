// Stand-in for Coil's RealImageLoader (invented name loader.ImageLoaderImpl): only passed along as the loader that owns a request service.
package loader;

import android.content.Context;

public class ImageLoaderImpl {
    public final Context context;

    public ImageLoaderImpl(Context context) {
        this.context = context;
    }
}
