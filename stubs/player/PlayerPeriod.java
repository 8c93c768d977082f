// Stand-in for a media3 ExoPlayer internal (invented name player.PlayerPeriod): a period of a timeline, with its offset in the window.
package player;

public class PlayerPeriod {
    public Object uid;
    public long positionInWindow;
}
