// Stand-in for Compose's CanvasDrawScope.DrawParams (invented name drawscope.DrawParams): the canvas and packed size.
package drawscope;

import graphics.DrawCanvas;

public class DrawParams {
    public DrawCanvas canvas;
    /** Packed Compose Size (two floats in one long). */
    public long size;

    public DrawParams(DrawCanvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
    }
}
