// Stand-in for an internal of the Moloco SDK's renderer (Compose pointer history, shrunk name h0.m_2): a pointer's last time, position and down state.
package h0;

public class m_2 {
    public final long a;
    public final long b;
    public final boolean c;

    public m_2(long a, long b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
