// Stand-in for a media3 ExoPlayer internal (invented name player.HeaderFactory): ExoPlayerImpl's snapshot of one media source holder and its current timeline.
package player;

public class HeaderFactory {
    public PlayerTimeline timeline;
}
