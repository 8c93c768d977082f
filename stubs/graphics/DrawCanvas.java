// Stand-in for Compose's androidx.compose.ui.graphics.Canvas (invented name graphics.DrawCanvas; Compose is not on the
// class path): the android Canvas it draws on.
package graphics;

import android.graphics.Canvas;

public class DrawCanvas {
    public final Canvas nativeCanvas;

    public DrawCanvas(Canvas nativeCanvas) {
        this.nativeCanvas = nativeCanvas;
    }

    public void translate(float dx, float dy) {
        nativeCanvas.translate(dx, dy);
    }
}
