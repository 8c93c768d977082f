// Stand-in for an internal of the Moloco SDK's renderer (Jetpack Compose animation, shrunk name u.l_2): an animation vector.
package u;

public abstract class l_2 {
}
