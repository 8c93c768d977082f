// Stand-in for an internal of the Moloco SDK's renderer (Jetpack Compose animation, shrunk name u.V_2): an animation spec over u.l_2 vectors.
package u;

public interface V_2 {
    /** The velocity at the end. */
    l_2 m(l_2 initialValue, l_2 targetValue, l_2 initialVelocity);

    /** The value playTimeNanos into the animation. */
    l_2 h(long playTimeNanos, l_2 initialValue, l_2 targetValue, l_2 initialVelocity);

    /** The velocity playTimeNanos into the animation. */
    l_2 j(long playTimeNanos, l_2 initialValue, l_2 targetValue, l_2 initialVelocity);

    /** The duration in nanoseconds. */
    long k(l_2 initialValue, l_2 targetValue, l_2 initialVelocity);

    void p();
}
