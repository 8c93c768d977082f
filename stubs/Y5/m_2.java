// Stand-in for an ad SDK's repackaged ExoPlayer 2 ExtractorOutput (shrunk name Y5.m_2).
package Y5;

public interface m_2 {
}
