// Stand-in for an internal of the Moloco SDK's renderer (Jetpack Compose UI, shrunk name j0.p_2): a receiver of j0.k_2 values.
package j0;

public interface p_2 {
    void h(k_2 value);
}
