// Stand-in for an internal of the Moloco SDK's renderer (Jetpack Compose runtime, shrunk name H.d_2): a growable vector, its slots and its size.
package H;

public class d_2 {
    /** The slots; the first v of them are in use. */
    public Object[] n;
    public int v;

    public d_2(Object[] n) {
        this.n = n;
    }
}
