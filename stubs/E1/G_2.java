// Stand-in for an ad SDK's repackaged ExoPlayer 2 Util (shrunk name E1.G_2); j() clamps a value into [min, max].
package E1;

public final class G_2 {
    private G_2() {
    }

    public static long j(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
