// Stand-in for media3's MediaSourceList.MediaSourceHolder (package-private in androidx.media3.exoplayer): uid, first window index and active period ids of one child source.
package playlist

import androidx.media3.exoplayer.source.MediaSource

class MediaSourceHolder(@JvmField val uid: Any) {
    @JvmField val activeMediaPeriodIds: MutableList<MediaSource.MediaPeriodId> = ArrayList()
    @JvmField var firstWindowIndexInChild: Int = 0
}
