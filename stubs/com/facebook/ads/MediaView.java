// Stand-in for the Facebook Audience Network SDK's com.facebook.ads.MediaView: the view that hosts a native ad's media, with the API objects its loader makes.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public class MediaView extends FrameLayout {
    public final ConstructorParams mConstructorParams;
    public Object mAdComponentViewApi;
    public DynamicLoaderFactory.MediaViewApi mMediaViewApi;

    public MediaView(Context context) {
        super(context);
        // mMediaViewApi stays null here; the Audience Network MediaView creates and initializes it
        // in its constructor.
        mConstructorParams = new ConstructorParams(context);
    }

    public void attachAdComponentViewApi(Object api) {
        mAdComponentViewApi = api;
    }

    /** What the view was built with. */
    public static class ConstructorParams {
        private final Context context;

        public ConstructorParams(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }
}
