// Stand-in for a media3 ExoPlayer internal (invented name player.PeriodTracker): the analytics collector's tracker of the media period being read.
package player;

public class PeriodTracker {
    public Object readingPeriod;
}
