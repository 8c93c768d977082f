// Stand-in for a media3 ExoPlayer internal (invented name player.PlayerOwner): the ExoPlayerImpl a ComponentListener belongs to, as far as its listener reaches.
package player;

public class PlayerOwner {
    public final AnalyticsCollector analyticsCollector;

    public PlayerOwner(AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
