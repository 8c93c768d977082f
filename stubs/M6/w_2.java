// Stand-in for an ad SDK's repackaged ExoPlayer 2 TimestampAdjuster (shrunk name M6.w_2).
package M6;

public class w_2 {
}
