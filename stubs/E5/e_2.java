// Stand-in for an ad SDK's repackaged ExoPlayer 2 seek timestamp converter (shrunk name E5.e_2).
package E5;

public interface e_2 {
    long timeUsToTargetTime(long timeUs);
}
