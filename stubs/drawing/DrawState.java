// Stand-in for Compose's draw-scope parameters (invented name drawing.DrawState): the transform the scope draws with.
package drawing;

public class DrawState {
    public final DrawTransform transform = new DrawTransform();
}
