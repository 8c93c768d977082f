// Stand-in for an internal of the Moloco SDK's renderer (Jetpack Compose animation, shrunk name u.U_2): per-dimension spec settings with a visibility threshold.
package u;

public class U_2 {
    public final float n;
    public final l_2 u;

    public U_2(float n, l_2 u) {
        this.n = n;
        this.u = u;
    }
}
