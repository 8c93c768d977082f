// Stand-in for a Compose graphics constant (invented name graphics.GraphicsConstants): the unspecified packed value.
package graphics;

public final class GraphicsConstants {
    public static final long defaultValue = 0x7fc000007fc00000L;

    private GraphicsConstants() {
    }
}
