// Stand-in for an internal of an ad SDK's consent module (shrunk name X5.d_2): a consent state.
package X5;

public class d_2 {
}
