// Stand-in for Coil's Dimension.Undefined (invented name sizing.UndefinedDimension): ImageSize keeps dimensions as
// ints, so the undefined dimension is the -1 that ImageSize.original uses.
package sizing;

public final class UndefinedDimension {
    public static final int INSTANCE = -1;

    private UndefinedDimension() {
    }
}
