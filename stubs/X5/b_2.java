// Stand-in for an internal of an ad SDK's consent module (shrunk name X5.b_2): its configuration object.
package X5;

public class b_2 {
}
