// Stand-in for Compose's packed Size (invented name geometry.IntSize): width and height as two floats in one long, width in the high half.
package geometry;

public final class IntSize {
    private IntSize() {
    }

    public static long of(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
