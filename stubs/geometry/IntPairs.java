// Stand-in for Compose's packed int pair (invented name geometry.IntPairs): two ints in one long, the first in the high half.
package geometry;

public final class IntPairs {
    private IntPairs() {
    }

    public static long of(int first, int second) {
        return ((long) first << 32) | (second & 0xffffffffL);
    }
}
