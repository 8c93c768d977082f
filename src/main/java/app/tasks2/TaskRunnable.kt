/*
 * Packs one deferred call into a single Runnable: the constructor captures a target, two arguments
 * and an integer kind, and run() picks a branch by kind, casts the three values to the types that
 * branch expects and forwards them. Branch 0 writes a crash-report custom key. Branches 1, 4, 15
 * and 16 feed media period, queue and format data into player analytics. Branches 2 and 3 build a
 * dynamic proxy and invoke a query method reflectively, and branch 20 adds a surface to a sync
 * group. The other branches pass the values straight to static helpers of ad SDKs. Nothing is
 * shared between runs, so if the captured values do not match the kind, run() fails with a
 * ClassCastException.
 */
package app.tasks2

import androidx.media3.common.util.Util as Build2
import androidx.media3.common.util.Assertions as Checks

import player.events.HtmlRenderCallback
import playback.MediaSourceList as PlayerListeners
import androidx.media3.exoplayer.DecoderReuseEvaluation as DecoderReuse

import java.lang.Runnable
import java.lang.Runnable as ViewRunnable

import playback.WorkManagerHost
import androidx.media3.common.Timeline.Period as TimelinePeriod

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId as PeriodId

import android.view.SurfaceControl.Transaction as Transactions

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.ImageView

import androidx.browser.customtabs.CustomTabsSession

import com.applovin.impl.a1_2
import com.applovin.impl.d5_2
import com.applovin.impl.g4_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q4_2
import com.applovin.impl.r1_2
import com.applovin.impl.r4_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.B6_2
import com.inmobi.media.Ca_2
import com.inmobi.media.Cd_2
import com.inmobi.media.Mc_2
import com.inmobi.media.Nd_2
import com.inmobi.media.Pc_2
import com.inmobi.media.Q0_2
import com.inmobi.media.Q5_2
import com.inmobi.media.Ya_2
import com.inmobi.media.d8_2
import com.inmobi.media.i2
import com.inmobi.media.ic_2
import com.inmobi.media.j8_2
import com.inmobi.media.mc_2
import com.inmobi.media.o2_2
import com.inmobi.media.x2_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.smaato.sdk.nativead.repository.NativeAdRepository
import com.smaato.sdk.rewarded.EventListener
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications

import io.bidmachine.util.Executable
import io.bidmachine.util.appintents.a

import java.lang.reflect.Proxy
import java.util.concurrent.Executor

import app.async.DispatchHolder

import com.google.common.collect.ImmutableList as FixedList
import com.google.common.collect.ImmutableList.Builder as ListBuilder

import crash.KeyValueMap

import org.json.JSONObject

/**
 * Runnable that performs one of several deferred calls, selected by [kind],
 * on up to three captured values.
 */
class TaskRunnable(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val kind: Int
) : Runnable {

    /**
     * Casts happen only when run() executes. Non-null casts such as `as Runnable` throw on null,
     * while `as T?` casts let null reach the callee unchanged.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Both key and value may be null. An IllegalArgumentException from set is caught
                // below, and the log message ties it to a null key.
                val key = firstArg as String?
                val value = secondArg as String?
                val crashlytics = target as CrashReporter
                val core = crashlytics.core
                try {
                    (core.metadata.customKeys as KeyValueMap).set(key, value)
                } catch (e: IllegalArgumentException) {
                    // A null context counts as non-debuggable, so the exception is logged and
                    // swallowed rather than rethrown.
                    val context = core.context
                    // Debuggable builds rethrow instead of ignoring the bad key.
                    if (context != null && (context.applicationInfo.flags and 2) != 0) {
                        throw e
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
            }

            1 -> {
                val cb = target as HtmlRenderCallback
                // build() turns the builder into an immutable list of period ids before it reaches
                // the collector. The reading period id in evt may be null.
                val timeline = (firstArg as ListBuilder<PeriodId>).build()
                val evt = secondArg as PeriodId?
                cb.collector.updateMediaPeriodQueueInfo(timeline, evt)
            }

            2 -> {
                val invoker = target as proxies.ProxyInvoker
                val key = firstArg as proxies.QueryRequest
                val method = secondArg as Runnable
                // Does nothing once CrashGuard has blocked the ProxyInvoker class. Every Throwable
                // below is routed to CrashGuard.handleThrowable instead of escaping run().
                if (safety.CrashGuard.isBlocked(proxies.ProxyInvoker::class.java)) return
                try {
                    val loader = invoker.listenerClass
                    // The proxy implements only listenerClass and is loaded from that interface's
                    // own class loader. Each call on it goes to a QueryHandler that holds the
                    // invoker, the request and the runnable.
                    val proxy = Proxy.newProxyInstance(
                        loader.classLoader,
                        arrayOf<Class<*>>(loader),
                        proxies.QueryHandler(invoker, key, method)
                    )
                    // Calls queryMethod of clientClass reflectively on the client instance,
                    // passing the request's argument and the proxy as the two call arguments.
                    proxies.StreamingDataParser.invokeMethod(
                        invoker.clientClass,
                        invoker.queryMethod,
                        safety.CrashGuard.isBlocked(invoker).let {
                            // The receiver becomes null when this invoker instance is blocked or
                            // when reading client throws. That throwable is reported against the
                            // instance, whereas the outer catch reports against the class.
                            if (it) null else try {
                                invoker.client
                            } catch (t: Throwable) {
                                safety.CrashGuard.handleThrowable(invoker, t)
                                null
                            }
                        },
                        key.argument,
                        proxy
                    )
                } catch (t: Throwable) {
                    safety.CrashGuard.handleThrowable(proxies.ProxyInvoker::class.java, t)
                }
            }

            3 -> {
                val invocation = target as proxies.ProxyChainInvoker
                val key = firstArg as proxies.QueryRequest
                val method = secondArg as Runnable
                // Follows the same flow as branch 2, with two differences. The handler is an
                // ArgsHandler given the request and runnable as an array plus the int 1. The query
                // receives a built params object instead of the raw argument.
                if (safety.CrashGuard.isBlocked(proxies.ProxyChainInvoker::class.java)) return
                try {
                    val router = invocation.listenerClass
                    val proxy = Proxy.newProxyInstance(
                        router.classLoader,
                        arrayOf<Class<*>>(router),
                        proxies.ArgsHandler(invocation, arrayOf(key, method), 1)
                    )
                    proxies.StreamingDataParser.invokeMethod(
                        invocation.clientClass,
                        invocation.queryMethod,
                        safety.CrashGuard.isBlocked(invocation).let {
                            if (it) null else try {
                                invocation.client
                            } catch (t: Throwable) {
                                safety.CrashGuard.handleThrowable(invocation, t)
                                null
                            }
                        },
                        safety.CrashGuard.isBlocked(invocation).let {
                            if (it) null else try {
                                // Builds the params object in three reflective steps: newBuilder
                                // on paramsClass with a null receiver, setType on that builder
                                // with the request's argument, then build on the configured
                                // builder. A failure at any step passes null as the params.
                                val builder = proxies.StreamingDataParser.invokeMethod(
                                    invocation.paramsClass,
                                    invocation.newBuilderMethod,
                                    null
                                )
                                val configured = proxies.StreamingDataParser.invokeMethod(
                                    invocation.builderClass,
                                    invocation.setTypeMethod,
                                    builder,
                                    key.argument
                                )
                                proxies.StreamingDataParser.invokeMethod(
                                    invocation.builderClass,
                                    invocation.buildMethod,
                                    configured
                                )
                            } catch (t: Throwable) {
                                safety.CrashGuard.handleThrowable(invocation, t)
                                null
                            }
                        },
                        proxy
                    )
                } catch (t: Throwable) {
                    safety.CrashGuard.handleThrowable(proxies.ProxyChainInvoker::class.java, t)
                }
            }

            4 -> {
                val listener = target as renderer.AudioListenerTask
                val sdkInt = Build2.SDK_INT
                // Forwards the new audio input format and the optional decoder reuse evaluation to
                // the analytics of the listener's owner player. The Format argument must not be
                // null.
                listener.owner.player.analytics.onAudioInputFormatChanged(
                    firstArg as androidx.media3.common.Format,
                    secondArg as DecoderReuse?
                )
            }

            5 -> {
                // This branch and every later one except 15, 16 and 20 unpack nothing. Each casts
                // the three values, mostly as nullable, and hands them to one static method. The
                // order matches that method's parameters, which does not always put the target
                // first.
                val ad = firstArg as B6_2?
                val data = secondArg as JSONObject?
                Ca_2.a(target as Ca_2, ad, data)
            }

            6 -> {
                val ad = firstArg as Cd_2?
                val cancel = secondArg as Context?
                Cd_2.a(target as AdConfig.WebAssetCacheConfig, ad, cancel)
            }

            7 -> {
                val ad = firstArg as Mc_2?
                val status = secondArg as InMobiAdRequestStatus?
                Mc_2.a(target as Q0_2, ad, status)
            }

            8 -> {
                val unified = target as InMobiUnifiedIdInterface?
                val signals = firstArg as JSONObject?
                val error = secondArg as Error?
                Pc_2.b(unified, signals, error)
            }

            9 -> {
                // In this branch the target is passed first and the first argument second.
                val provider = firstArg as content.ContentSource?
                val handler = target as Q0_2?
                val cb = secondArg as content.ContentLambda?
                Q0_2.a(handler, provider, cb)
            }

            10 -> {
                val rewarded = firstArg as Ya_2?
                val pending = secondArg as Context?
                Q5_2.a(target as Q5_2, rewarded, pending)
            }

            11 -> {
                val request = firstArg as j8_2?
                val token = secondArg as ViewGroup?
                d8_2.a(target as d8_2, request, token)
            }

            12 -> {
                // The secondary constructor builds this branch. It takes the string first and the
                // map second, and stores them swapped into target and firstArg. This branch reads
                // them back in call order: string, map, key.
                val headers = target as Map<*, *>?
                val platformKey = secondArg as mc_2?
                ic_2.c(firstArg as String?, headers, platformKey)
            }

            13 -> {
                val request = firstArg as o2_2?
                val tag = secondArg as Handler?
                o2_2.a(target as i2, request, tag)
            }

            14 -> {
                val data = firstArg as ViewGroup?
                val onError = secondArg as Nd_2?
                x2_2.a(target as x2_2, data, onError)
            }

            15 -> {
                val manager = target as WorkManagerHost
                // The builder is built once. The resulting list replaces the tracker's queue as an
                // immutable copy, even when the list is empty.
                val metroId = (firstArg as ListBuilder<*>).build()
                val contextWrapper = manager.collector
                val moment = contextWrapper.player
                val tracker = contextWrapper.queueTracker
                tracker.queue = FixedList.copyOf(metroId)
                // With an empty list, the playing and reading periods keep their previous values.
                // Otherwise the first id becomes the playing period and secondArg the reading
                // period, so secondArg must then be a non-null period id. For example, the list
                // [p1, p2] with secondArg p2 gives playing p1 and reading p2.
                if (metroId.isNotEmpty()) {
                    tracker.playingPeriod = metroId[0] as PeriodId
                    tracker.readingPeriod = secondArg as PeriodId
                }
                // currentPeriod is resolved only when it is unset, from the player, the new queue,
                // the playing period and the tracker's period object. An existing value is kept.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = tracking.MaxAdHolder.resolvePeriod(
                        moment,
                        tracker.queue as FixedList<*>?,
                        tracker.playingPeriod as PeriodId?,
                        tracker.period as TimelinePeriod?
                    )
                }
                // Runs last so the update sees the queue and periods set above, checked against
                // the player's current timeline.
                tracker.update(moment.currentTimeline())
            }

            16 -> {
                // Reaches the analytics collector through the holder's secondary value, which must
                // be a PlayerListeners.
                val ivMediaPeriodId = ((target as DispatchHolder).secondary as PlayerListeners).collector
                        as androidx.media3.exoplayer.analytics.AnalyticsCollector
                val reason = firstArg as Pair<*, *>
                val holderRef = secondArg as androidx.media3.exoplayer.source.MediaLoadData
                // The pair carries the window index first and an optional media period id second.
                // A null first element makes the Int cast throw.
                ivMediaPeriodId.onDownstreamFormatChanged(reason.first as Int, reason.second as PeriodId?, holderRef)
            }

            17 -> {
                val artUri = firstArg as Uri?
                val artImageView = secondArg as ImageView?
                NativeAdRepository.s(target as NativeAdRepository, artUri, artImageView)
            }

            18 -> {
                val activity = target as Context?
                val adViewId = firstArg as String?
                val audioFocusTracker = secondArg as Executable?
                a(activity, adViewId, audioFocusTracker)
            }

            19 -> {
                val listener = target as RewardedAdEventListenerNotifications
                val audioFocusTracker = firstArg as EventListener?
                val error = secondArg as Throwable?
                RewardedAdEventListenerNotifications.m(audioFocusTracker, listener, error)
            }

            20 -> {
                val binding = target as binding.ListBinding
                val teleport = firstArg as SurfaceView
                val onReady = secondArg as ViewRunnable?
                val rootSurfaceControl = teleport.rootSurfaceControl
                // When the surface view has no root surface control, nothing happens, and onReady
                // is not run either.
                if (rootSurfaceControl != null) {
                    val group = android.window.SurfaceSyncGroup("surface-sync")
                    // The group is stored on the binding before the surface is added, so the
                    // binding holds it even if checkState throws because add returned false.
                    binding.syncGroup = group
                    Checks.checkState(group.add(rootSurfaceControl, Runnable {}))
                    // onReady runs after the root surface has joined the group. After that, an
                    // empty Transaction is queued to apply on the next draw.
                    onReady!!.run()
                    rootSurfaceControl.applyTransactionOnDraw(Transactions())
                }
            }

            21 -> {
                val request = firstArg as com.applovin.impl.sdk.ad.b_2?
                val runnable = target as a1_2?
                val cb = secondArg as CustomTabsSession?
                a1_2.c(runnable, request, cb)
            }

            22 -> {
                val requests = firstArg as List<*>?
                val runnable = target as a1_2?
                val cb = secondArg as CustomTabsSession?
                a1_2.a(runnable, requests, cb)
            }

            23 -> {
                val menu = target as com.applovin.impl.adview.a_2?
                val bytes = secondArg as String?
                com.applovin.impl.adview.a_2.o(menu, firstArg as String?, bytes)
            }

            24 -> {
                val id = firstArg as r4_2?
                val pkg = target as d5_2?
                val cb = secondArg as q4_2.a_2?
                d5_2.e(pkg, id, cb)
            }

            25 -> {
                val scope = firstArg as Executor?
                val receiver = target as g4_2?
                val subscriber = secondArg as g4_2.b_2?
                g4_2.a(receiver, scope, subscriber)
            }

            26 -> {
                val ad = firstArg as String?
                val msg = target as MaxAdReviewListener?
                val review = secondArg as MaxAd?
                l2_2.B(msg, ad, review)
            }

            27 -> {
                val request = firstArg as com.applovin.impl.mediation.ads.a_2.a_3?
                val msg = target as MaxAdViewImpl?
                val review = secondArg as com.applovin.impl.h_2?
                MaxAdViewImpl.m(msg, request, review)
            }

            28 -> {
                val root = target as MaxFullscreenAdImpl.b_2?
                val rootId = firstArg as String?
                val error = secondArg as MaxError?
                MaxFullscreenAdImpl.b_2.a(root, rootId, error)
            }

            else -> {
                // Reached by kind 29 and by every value not listed above, including negative ones.
                val current = target as r1_2?
                val list = firstArg as com.applovin.impl.b_2?
                val format = secondArg as g4_2?
                r1_2.o(current, list, format)
            }
        }
    }

    /**
     * Stores the map as target and the string as firstArg, with kind fixed at 12 to match that
     * branch's cast order.
     */
    constructor(firstArg: String?, target: Map<*, *>?, secondArg: mc_2?) : this(
        target, firstArg, secondArg, 12
    )
}
