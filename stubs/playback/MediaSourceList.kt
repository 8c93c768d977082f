// Stand-in for media3's MediaSourceList (package-private in androidx.media3.exoplayer): the handler its forwarding event listeners post on and the analytics collector they forward to.
package playback

import androidx.media3.common.util.HandlerWrapper
import androidx.media3.exoplayer.analytics.AnalyticsCollector

class MediaSourceList(@JvmField val collector: AnalyticsCollector, @JvmField val eventHandler: HandlerWrapper)
