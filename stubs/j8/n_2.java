// Stand-in for an internal of the Moloco SDK's renderer (Jetpack Compose animation, shrunk name j8.n_2): an animation spec. This stand-in
// does not animate: it is at its target at once, with no duration, and keeps the initial velocity.
package j8;

import u.l_2;

public class n_2 {
    /** The per-dimension settings the spec was built with. */
    public Object n;

    public l_2 m(l_2 initialValue, l_2 targetValue, l_2 initialVelocity) {
        return initialVelocity;
    }

    public l_2 h(long playTimeNanos, l_2 initialValue, l_2 targetValue, l_2 initialVelocity) {
        return targetValue;
    }

    public l_2 j(long playTimeNanos, l_2 initialValue, l_2 targetValue, l_2 initialVelocity) {
        return initialVelocity;
    }

    public long k(l_2 initialValue, l_2 targetValue, l_2 initialVelocity) {
        return 0L;
    }
}
