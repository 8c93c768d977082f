// Stand-in for media3 MediaSourceList's forwarding lambdas (package-private in androidx.media3.exoplayer): on the
// list's handler, hands a mapped load event to the list's analytics collector; kind 0 started, 1 completed, 2 canceled.
package playlist

import android.util.Pair
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import app.async.DispatchHolder
import playback.MediaSourceList

class LoadEventTask(
    private val listener: DispatchHolder,
    private val eventParameters: Pair<Int, MediaPeriodId?>,
    private val loadEventInfo: LoadEventInfo,
    private val mediaLoadData: MediaLoadData,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val collector = (listener.secondary as MediaSourceList).collector
        when (kind) {
            // The retry count is always 0 here, where media3 forwards the count the load reported.
            0 -> collector.onLoadStarted(eventParameters.first, eventParameters.second, loadEventInfo, mediaLoadData, 0)
            1 -> collector.onLoadCompleted(eventParameters.first, eventParameters.second, loadEventInfo, mediaLoadData)
            else -> collector.onLoadCanceled(eventParameters.first, eventParameters.second, loadEventInfo, mediaLoadData)
        }
    }
}
