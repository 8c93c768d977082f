// Stand-in for Material's CancelableFontCallback.ApplyFont (invented name fonts.FontCallback): a font that finished loading.
package fonts;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceReady(Typeface typeface);
}
