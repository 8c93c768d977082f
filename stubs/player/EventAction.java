// Stand-in for a media3 ExoPlayer internal (invented name player.EventAction): an R8 lambda group of analytics listener events, selected by kind.
package player;

public class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
