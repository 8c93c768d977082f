// Stand-in for media3's MediaPeriodQueue (package-private) as it reaches DefaultAnalyticsCollector's private period-queue tracker: the player and the tracked queue.
package playback

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

class WorkManagerHost(@JvmField val collector: Collector) {
    class Collector(@JvmField val player: PlayerRef, @JvmField val queueTracker: QueueTracker)

    /** The player, read through the call the tracker makes. */
    class PlayerRef(@JvmField val player: Player) {
        fun currentTimeline(): Timeline = player.currentTimeline
    }

    class QueueTracker {
        @JvmField var queue: Any? = null
        @JvmField var playingPeriod: Any? = null
        @JvmField var readingPeriod: Any? = null
        @JvmField var currentPeriod: Any? = null
        @JvmField var period: Any? = Timeline.Period()
        /** Timelines of the tracked periods, refreshed from the player's timeline. */
        @JvmField val timelines = HashMap<MediaPeriodId, Timeline>()

        fun update(timeline: Timeline) {
            timelines.clear()
            val ids = ArrayList<MediaPeriodId>()
            (queue as? List<*>)?.forEach { if (it is MediaPeriodId) ids.add(it) }
            (playingPeriod as? MediaPeriodId)?.let { ids.add(it) }
            (readingPeriod as? MediaPeriodId)?.let { ids.add(it) }
            (currentPeriod as? MediaPeriodId)?.let { ids.add(it) }
            for (id in ids) {
                // A period that the new timeline lacks is dropped, whereas media3's tracker keeps
                // that period's previous timeline.
                if (timeline.getIndexOfPeriod(id.periodUid) != androidx.media3.common.C.INDEX_UNSET) timelines[id] = timeline
            }
        }
    }
}
