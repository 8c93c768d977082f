// Stand-in for the Facebook Audience Network SDK's DynamicLoaderFactory: makes the loader whose media-view API a MediaView attaches; nothing is loaded here.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.MediaView;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(Context context) {
        // The context is ignored; the real factory uses it to load the ad SDK's implementation.
        return new DynamicLoader();
    }

    public static final class DynamicLoader {
        public MediaViewApi createMediaViewApi() {
            return new MediaViewApi();
        }
    }

    /** The media view's SDK side. */
    public static final class MediaViewApi {
        public MediaView view;

        public void initialize(MediaView.ConstructorParams params, MediaView view) {
            this.view = view;
        }
    }
}
