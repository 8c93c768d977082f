// Stand-in for an internal of a bundled ZXing (shrunk name F8.b_2): a bit matrix.
package F8;

public class b_2 {
    public final int width;
    public final int height;

    public b_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
