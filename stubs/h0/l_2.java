// Stand-in for an internal of the Moloco SDK's renderer (a Compose pointer change with its previous state, shrunk name h0.l_2).
package h0;

public class l_2 {
    public final long a;
    public final long b;
    public final long c;
    public final boolean d;
    public final long e;
    public final long f;
    public final boolean g;
    public final Object h;
    public final Object i;
    public final Object j;

    public l_2(long a, long b, long c, boolean d, long e, long f, boolean g, Object h, Object i, Object j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
