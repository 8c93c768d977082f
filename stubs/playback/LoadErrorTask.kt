// Stand-in for media3 MediaSourceList's load-error forwarding lambda (package-private in androidx.media3.exoplayer):
// on the list's handler, hands a mapped load error to the list's analytics collector.
package playback

import android.util.Pair
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import app.async.DispatchHolder
import java.io.IOException

class LoadErrorTask(
    private val listener: DispatchHolder,
    private val eventParameters: Pair<Int, MediaPeriodId?>,
    private val loadEventInfo: LoadEventInfo,
    private val mediaLoadData: MediaLoadData,
    private val error: IOException,
    private val wasCanceled: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val collector = (listener.secondary as MediaSourceList).collector
        collector.onLoadError(eventParameters.first, eventParameters.second, loadEventInfo, mediaLoadData, error, wasCanceled)
    }
}
