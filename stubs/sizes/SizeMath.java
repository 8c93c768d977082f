// Stand-in for Compose's Size accessors (invented name sizes.SizeMath): reads the width and height packed by geometry.IntSize.
package sizes;

public final class SizeMath {
    private SizeMath() {
    }

    /**
     * An unspecified size gives NaN here, whereas Compose throws.
     */
    public static float getWidth(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float getHeight(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
