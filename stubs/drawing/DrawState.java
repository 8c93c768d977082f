// Stand-in for Compose's draw-scope parameters (invented name drawing.DrawState), which publisher.d_2 kind 18 holds.
package drawing;

public class DrawState {
    /** The drawing area, packed as geometry.IntSize does. */
    public long size;
}
