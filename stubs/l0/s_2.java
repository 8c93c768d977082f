// Stand-in for an internal of the Moloco SDK's renderer (Jetpack Compose UI, shrunk name l0.s_2): a layout node of the tree.
package l0;

public abstract class s_2 {
    /** Layout state; 3 is the one whose pending entries are dispatched. */
    public int g0;
    public boolean e0;
    public boolean d0;
    public boolean L;
    public boolean b0;
    /** Pending entries (Ob.l_2), or null. */
    public H.d_2 a0;

    /** The child nodes. */
    public abstract H.d_2 l();
}
