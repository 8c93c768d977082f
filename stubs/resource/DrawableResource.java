// Stand-in for Glide's drawable resource wrappers (R8-merged; kind 2 is the animated-image drawable resource).
package resource;

import android.graphics.drawable.Drawable;

public class DrawableResource {
    public final Drawable drawable;
    public final int kind;

    public DrawableResource(Drawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }
}
