// Stand-in for an ad SDK's repackaged ExoPlayer 2 MediaCodecUtil (shrunk name k6.v_2).
package k6;

public final class v_2 {
    private v_2() {
    }

    /** The other MIME type a codec for the format may be listed under; null when none. */
    public static String b(S5.E_2 format) {
        return null;
    }
}
