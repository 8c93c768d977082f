/*
 * Packs a deferred call on five untyped values into a Runnable, where the opcode picks the typed
 * helper that receives them after casting. Most branches only forward their arguments. Opcode 1
 * does its work inline: it fetches a JSON document over HTTP, stores the string under a given key
 * into a shared reference, and signals a condition so a thread blocked on it can continue. As with
 * the two-value task, a mismatch between opcode and value types surfaces only as a
 * ClassCastException when run executes.
 */
package app.dispatch

import android.app.Activity
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout

import com.applovin.impl.h2_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.t2_2
import com.applovin.impl.z0_2
import com.applovin.sdk.AppLovinAd
import com.inmobi.media.i2
import com.inmobi.media.n2_2
import com.inmobi.media.o2_2
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.vungle.ads.internal.downloader.Downloader
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.MraidJsLoader
import com.vungle.ads.internal.model.AdPayload
import com.vungle.ads.internal.util.PathProvider

import io.bidmachine.media3.common.util.ConditionVariable
import io.bidmachine.media3.exoplayer.audio.AudioSink
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

import streams.StreamUtils
import text.GroupNode

import org.json.JSONObject

/** Runs one of several deferred calls on five captured values, selected by [opcode]. */
class PayloadTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val opcode: Int,
) : Runnable {

    /**
     * The constructor takes opcode last, unlike the two-value task, so call sites must keep that
     * order.
     */
    override fun run() {
        when (opcode) {
            0 -> n2_2.a(first as n2_2, second as i2, third as Handler, fourth as o2_2, fifth as WebView)
            1 -> {
                // Reads the JSON key set, stores the entry for the key and wakes the waiting thread.
                val connection = (first as URL).openConnection() as HttpURLConnection
                val key = third as String
                val holder = second as Ref.ObjectRef<String>
                val lock = fourth as ReentrantLock
                val done = fifth as Condition
                // If the request or parsing fails, the exception is logged at debug level and
                // holder keeps whatever value it had; a missing key yields optString's default
                // instead of an exception.
                try {
                    val stream = connection.getInputStream()
                    // Reads the whole body through an 8192-character buffer, decoded with
                    // GroupNode.charset, before parsing.
                    val response = StreamUtils.readAll(BufferedReader(InputStreamReader(stream, GroupNode.charset), 8192))
                    connection.getInputStream().close()
                    holder.element = JSONObject(response).optString(key)
                } catch (e: Exception) {
                    Log.d(security.GroupNode::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    // The finally block disconnects and signals on every path, so the waiting
                    // thread wakes even after a failure; signal is called inside withLock because
                    // a ReentrantLock condition throws IllegalMonitorStateException when signalled
                    // without holding its lock.
                    connection.disconnect()
                    lock.withLock { done.signal() }
                }
            }
            // The second and fifth values are cast to nested or library types; each cast must
            // match what the caller stored for this opcode.
            2 -> h2_2.b(
                first as h2_2,
                second as androidx.lifecycle.p_2,
                third as AppLovinAd,
                fourth as ViewGroup,
                fifth as Activity,
            )
            3 -> MediationServiceImpl.d(
                first as MediationServiceImpl,
                second as t2_2,
                third as com.applovin.impl.mediation.h_2,
                fourth as Activity,
                fifth as com.applovin.impl.mediation.ads.a_2.a_3,
            )
            // All five values, including the listener in fifth, are forwarded unchanged after
            // casting.
            4 -> z0_2.e(first as z0_2, second as View, third as FrameLayout, fourth as ViewTreeObserver, fifth as LayoutListener)
            5 -> SmaatoSdkRepository.c(
                first as SmaatoSdkRepository,
                second as List<*>,
                third as String,
                fourth as String,
                fifth as String,
            )
            6 -> MraidJsLoader.a(
                first as MraidJsLoader.DownloadResultListener,
                second as AdPayload,
                third as PathProvider,
                fourth as Downloader,
                fifth as VungleThreadPoolExecutor,
            )
            else -> DefaultAudioSink.a(
                first as AudioTrack,
                second as AudioSink.Listener,
                third as Handler,
                fourth as AudioSink.AudioTrackConfig,
                fifth as ConditionVariable,
            )
        }
    }
}
