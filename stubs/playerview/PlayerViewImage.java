// Stand-in for the obfuscated static accessor of media3 PlayerView's posted image update (PlayerView.a): shows the bitmap in the view's image overlay.
package playerview;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

public final class PlayerViewImage {
    private PlayerViewImage() {}

    public static void a(PlayerView view, Bitmap bitmap) {
        ImageView image = view.findViewById(androidx.media3.ui.R.id.exo_image);
        if (image == null) {
            return;
        }
        image.setImageBitmap(bitmap);
        image.setVisibility(bitmap == null ? View.INVISIBLE : View.VISIBLE);
    }
}
