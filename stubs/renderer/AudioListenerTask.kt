// Stand-in for media3 ExoPlayerImpl's component listener (private in androidx.media3.exoplayer): the player whose analytics collector hears audio renderer events.
package renderer

import androidx.media3.exoplayer.analytics.AnalyticsCollector

class AudioListenerTask(@JvmField val owner: Owner) {
    class Owner(@JvmField val player: PlayerRef)

    class PlayerRef(@JvmField val analytics: AnalyticsCollector)
}
