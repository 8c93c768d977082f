// Stand-in for Compose's DrawTransform (invented name drawing.DrawTransform): the transform of a draw scope; only translate is called.
package drawing;

public class DrawTransform {
    public float translateX;
    public float translateY;

    /** Moves the origin by (left, top). */
    public void translate(float left, float top) {
        translateX += left;
        translateY += top;
    }
}
