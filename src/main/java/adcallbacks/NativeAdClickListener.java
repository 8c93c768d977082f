/*
 * A single callback, fired when the full-screen native ad is clicked.
 */
package adcallbacks;

/** Told when the native ad shown full screen (ad.FullNativeAdActivity) is clicked. */
public interface NativeAdClickListener {
    void onAdClicked();
}
