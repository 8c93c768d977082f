// Stand-in for an internal of Google's data transport (Firebase / Play services, shrunk name r8.l_2): an object built over a c8.b_2.
package r8;

public class l_2 {
    public final c8.b_2 n;

    public l_2(c8.b_2 n) {
        this.n = n;
    }
}
