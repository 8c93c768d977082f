// Stand-in for Smaato's NativeAdRepository: its image loading (s) can't reach the network here.
package com.smaato.sdk.nativead.repository;

public class NativeAdRepository {
    public static void s(NativeAdRepository repository, android.net.Uri uri, android.widget.ImageView view) {
        // No image is fetched here; the view keeps what it shows.
        android.util.Log.d("stand-in", "NativeAdRepository.s " + uri);
    }

    /** Stops the viewability tracking of a native ad (premium2: NativeAdViewModel's destroy). */
    public void stopOMTracking(Object tracker) {
        android.util.Log.d("stand-in", "NativeAdRepository.stopOMTracking");
    }
}
