// Stand-in for an ad SDK's repackaged ExoPlayer 2 FlacStreamMetadata (shrunk name Y5.o_2): f sample rate, k total samples.
package Y5;

public class o_2 {
    public int f;
    public long k;
}
