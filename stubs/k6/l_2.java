// Stand-in for an ad SDK's repackaged ExoPlayer 2 MediaCodecInfo (shrunk name k6.l_2): b is the codec's MIME type.
package k6;

public class l_2 {
    public String b;

    /** Whether the codec can decode the format; no codec decodes here. */
    public boolean c(S5.E_2 format, boolean checkPerformance) {
        return false;
    }
}
