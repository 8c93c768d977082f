// Stand-in for a media3 ExoPlayer internal (invented name player.PlayerTimeline): the timeline a PlaybackState carries.
package player;

public abstract class PlayerTimeline {
    public abstract boolean isEmpty();

    /** Fills [period] for the period with [uid] and returns it, or returns null when no period has that uid. */
    public abstract PlayerPeriod getPeriodByUid(Object uid, PlayerPeriod period);
}
