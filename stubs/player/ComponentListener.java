// Stand-in for a media3 ExoPlayer internal (invented name player.ComponentListener): ExoPlayerImpl's renderer-event listener, which forwards to the player's analytics.
package player;

public class ComponentListener {
    public final PlayerOwner owner;

    public ComponentListener(PlayerOwner owner) {
        this.owner = owner;
    }
}
