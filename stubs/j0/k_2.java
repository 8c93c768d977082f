// Stand-in for an internal of the Moloco SDK's renderer (Jetpack Compose UI, shrunk name j0.k_2): the value a j0.p_2 receives.
package j0;

public class k_2 {
}
