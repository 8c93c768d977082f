// Stand-in for media3's MediaPeriodQueue (package-private in androidx.media3.exoplayer): the analytics collector it tells of queue changes.
package player.events

import androidx.media3.exoplayer.analytics.AnalyticsCollector

class HtmlRenderCallback(@JvmField val collector: AnalyticsCollector)
