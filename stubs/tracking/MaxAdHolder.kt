// Stand-in for DefaultAnalyticsCollector's private lookup of the player's current period in the period queue (media3).
package tracking

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import playback.WorkManagerHost

object MaxAdHolder {
    /** The queued period the player is in now: the one whose period uid is the player's current period, else the playing one. */
    @JvmStatic
    fun resolvePeriod(player: WorkManagerHost.PlayerRef, queue: List<*>?, playingPeriod: MediaPeriodId?, period: Timeline.Period?): MediaPeriodId? {
        val timeline = player.currentTimeline()
        if (timeline.isEmpty || period == null) return null
        val uid = timeline.getUidOfPeriod(player.player.currentPeriodIndex)
        // Matches on period uid alone; media3 also compares ad group and ad indices.
        queue?.forEach { if (it is MediaPeriodId && it.periodUid == uid) return it }
        return if (playingPeriod != null && playingPeriod.periodUid == uid) playingPeriod else null
    }
}
