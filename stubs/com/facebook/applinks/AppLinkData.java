// Stand-in for the Facebook SDK's AppLinkData (deferred app link answer); only the members the app calls.
package com.facebook.applinks;

import android.net.Uri;

public class AppLinkData {
    private final Uri targetUri;

    public AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    /** The link the install campaign points at. */
    public Uri getTargetUri() {
        return targetUri;
    }

    /** Receives the deferred app link; null when there is none. */
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
