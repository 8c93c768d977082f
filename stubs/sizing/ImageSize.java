// Stand-in for Coil's coil.size.Size (invented name sizing.ImageSize): a target width and height, or the original size.
package sizing;

public final class ImageSize {
    public static final ImageSize original = new ImageSize(-1, -1);

    public final int width;
    public final int height;

    /**
     * Accepts any int, whereas Coil requires positive pixels.
     */
    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
