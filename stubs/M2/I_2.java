// Stand-in for an ad SDK's repackaged ExoPlayer 2 TS track id generator (shrunk name M2.I_2).
package M2;

public class I_2 {
}
