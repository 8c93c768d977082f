// Stand-in for an internal of the Moloco SDK's renderer (a Compose pointer id, shrunk name h0.k_2): equal when the ids are equal.
package h0;

public final class k_2 {
    public final long a;

    public k_2(long a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && ((k_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
