// Stand-in for an internal of a bundled Coil disk cache (shrunk name E3.b_2): a cache entry, a its key.
package E3;

public class b_2 {
    public final String a;

    public b_2(String key) {
        this.a = key;
    }
}
