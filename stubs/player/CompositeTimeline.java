// Stand-in for a media3 ExoPlayer internal (invented name player.CompositeTimeline): a playlist timeline made of child timelines, one per media source holder.
package player;

public class CompositeTimeline extends PlayerTimeline {
    public final PlayerTimeline[] timelines;

    public CompositeTimeline(PlayerTimeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (PlayerTimeline child : timelines) {
            if (!child.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public PlayerPeriod getPeriodByUid(Object uid, PlayerPeriod period) {
        for (PlayerTimeline child : timelines) {
            if (!child.isEmpty() && child.getPeriodByUid(uid, period) != null) {
                return period;
            }
        }
        return null;
    }
}
