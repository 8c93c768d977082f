// Stand-in for an internal of the Moloco SDK's renderer (a Compose input pointer change, shrunk name h0.n_2).
package h0;

public class n_2 {
    /** Pointer id. */
    public long a;
    /** Uptime. */
    public long b;
    /** Position on the screen. */
    public long c;
    /** Position in the view. */
    public long d;
    /** Down. */
    public boolean e;
    public Object f;
    public Object h;
    public Object i;
}
