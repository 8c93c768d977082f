/*
 * Packs a deferred call into a Runnable: the constructor captures an opcode and two untyped
 * values, and run casts both values to the types that opcode expects before passing them on. The
 * target is a static helper, a method on one of the values, or one of the private methods below.
 * The private methods hold the longer bodies: merging playback updates into the player, delivering
 * a message or analytics event, releasing an audio track, and chaining a serial queue. Each call
 * to run takes exactly one branch, and a value of the wrong type for its opcode only fails, with
 * ClassCastException, when run executes.
 */
package app.dispatch

import androidx.media3.common.util.Assertions as GroupNode
import androidx.media3.common.util.Util as Platform

import android.app.ApplicationExitInfo
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioTrack

import androidx.media3.ui.PlayerView
import playerview.PlayerViewImage

import audio.AudioOutput

import lambdas.ContentLambda

import com.anythink.debug.contract.debuggerinfo.`DebuggerInfoModel$getFoldListDataList$1`
import com.applovin.adview.AppLovinFullscreenActivity
import com.inmobi.media.C8_2
import com.inmobi.media.E0_2
import com.inmobi.media.Q5_2
import com.inmobi.media.Q7_2
import com.inmobi.media.Ya_2
import com.inmobi.media.a1_2
import com.inmobi.media.b2_2
import com.inmobi.media.b6_2
import com.inmobi.media.d2_2
import com.inmobi.media.d9_2
import com.inmobi.media.f5_2
import com.inmobi.media.g6_2
import com.inmobi.media.h1_2
import com.inmobi.media.h6_2
import com.inmobi.media.h7_2
import com.inmobi.media.i2
import com.inmobi.media.k_2
import com.inmobi.media.l6_2
import com.inmobi.media.pa_2
import com.inmobi.media.pb_2
import com.inmobi.media.q8_2
import com.inmobi.media.qa_2
import com.inmobi.media.qb_2
import com.inmobi.media.r1_2
import com.inmobi.media.t8_2
import com.inmobi.media.u2_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.rewarded.EventListener
import com.smaato.sdk.rewarded.RewardedRequestError
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications

import core.Processor

import androidx.media3.exoplayer.DecoderCounters as EventCounters

import app.async.DispatchHolder

import function.ValueConsumer

import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.model.PrivacySheetParams

import model.Item

import player.ComponentListener
import player.CompositeTimeline
import player.EventAction
import player.HeaderFactory
import player.PlaybackInfoUpdate
import androidx.media3.exoplayer.ExoPlaybackException as PlayerException
import player.PlayerImpl
import androidx.media3.exoplayer.PlayerMessage

import source.PeriodReference

import androidx.media3.common.util.ConditionVariable as Gate

import tasks.SerialExecutor

import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap

/** Runs one of several deferred calls on two captured values, selected by [opcode]. */
class DispatchTask(
    val opcode: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    /**
     * The values are stored as Any?, so these casts are the only type check; a task built with
     * opcode 14 and a first value that is not a PlayerImpl constructs fine and throws only here.
     */
    override fun run() {
        when (opcode) {
            0 -> Q5_2.a(first as Q5_2, second as E0_2)
            // Unlike the other branches, first is passed uncast, so any value, including null, is
            // accepted for it.
            1 -> Q7_2.a(first, second as Q7_2)
            2 -> Ya_2.a(first as Ya_2, second as String)
            3 -> a1_2.a(first as a1_2, second as ApplicationExitInfo)
            4 -> b6_2.a(first as b6_2, second as C8_2)
            5 -> d9_2.a(first as q8_2, second as t8_2)
            6 -> g6_2.a(first as g6_2, second as d2_2)
            7 -> h1_2.a(first as Context, second as h1_2)
            8 -> h7_2.a(first as b2_2, second as h7_2)
            9 -> l6_2.a(first as LinkedHashMap<*, *>, second as h6_2)
            10 -> pb_2.a(first as pb_2, second as qb_2)
            11 -> qa_2.a(first as ContentLambda, second as pa_2)
            // This branch calls b rather than a on its helper class.
            12 -> r1_2.b(first as k_2, second as String)
            13 -> u2_2.a(first as i2, second as f5_2)
            14 -> handlePlaybackInfoUpdate(first as PlayerImpl, second as PlaybackInfoUpdate)
            // Only second is read for this opcode; first is ignored.
            15 -> dispatchToThread(second as PlayerMessage)
            16 -> InMobiSdk.c(first as SdkInitializationListener, second as String)
            17 -> dispatchToThread(first as DispatchHolder, second as EventCounters)
            18 -> releaseTrackAndUntrack(first as AudioTrack, second as Gate)
            19 -> LevelPlayNativeAd.e(first as LevelPlayNativeAd, second as IronSourceError)
            20 -> AdView.n(first as AdView, second as PrivacySheetParams)
            // second reaches the consumer without a cast, so null or a value of any type is passed
            // through.
            21 -> (first as ValueConsumer).accept(second)
            22 -> (first as Processor).process(second as Item)
            // The finally block makes the executor schedule its next item even when command
            // throws, so one failing command does not stall the queue; the exception still
            // propagates out of run.
            23 -> {
                val command = first as Runnable
                val executor = second as SerialExecutor
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            24 -> RewardedAdEventListenerNotifications.e(first as EventListener, second as RewardedRequestError)
            25 -> RewardedAdEventListenerNotifications.g(
                first as RewardedAdEventListenerNotifications,
                second as Consumer<EventListener>,
            )
            // Same chaining as opcode 23, but here the Runnable comes from second and the executor
            // from first.
            26 -> dispatchReleases(second as Runnable, first as SerialExecutor)
            27 -> PlayerViewImage.a(first as PlayerView, second as Bitmap?)
            28 -> `DebuggerInfoModel$getFoldListDataList$1`.b(first as ContentLambda, second as ArrayList<*>)
            else -> AppLovinFullscreenActivity.c(first as AppLovinFullscreenActivity, second as Long)
        }
    }

    /**
     * Merges one update into the player and publishes only when every pending acknowledgement is
     * in: operationAcks is subtracted from pendingAcks, and reasons are stored until the count
     * hits zero. With 3 pending and an update carrying 2, the count drops to 1 and only the
     * reasons are kept; a later update carrying 1 brings it to 0 and calls updatePlaybackInfo.
     */
    private fun handlePlaybackInfoUpdate(
        player: PlayerImpl,
        info: PlaybackInfoUpdate,
    ) {
        player.pendingAcks -= info.operationAcks
        val count = player.pendingAcks
        // A later batch overwrites an earlier reason, and the pending discontinuity flag stays set
        // across batches until the publish step clears it.
        if (info.hasDiscontinuity) {
            player.pendingDiscontinuityReason = info.discontinuityReason
            player.pendingDiscontinuity = true
        }
        if (info.hasChangeReason) {
            player.pendingChangeReason = info.changeReason
        }
        if (count == 0) {
            // Marks the start position as unset.
            var startPositionMs = -9223372036854775807L
            var positionChanged = false
            val timeline = info.playbackInfo.timeline
            // Only a change from a non-empty to an empty timeline resets the masking state; a
            // timeline that was already empty leaves it as it was.
            if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                player.maskingIndex = -1
                player.maskingPosition = 0L
            }
            if (!timeline.isEmpty()) {
                // A non-empty timeline must be a CompositeTimeline. Its children are assigned
                // one-to-one to player.holders, and checkArgument throws IllegalArgumentException
                // if the two counts differ.
                val timelines = (timeline as CompositeTimeline).timelines
                val timelineList = Arrays.asList(*timelines)
                GroupNode.checkArgument(timelineList.size == player.holders.size)
                for (i in timelineList.indices) {
                    (player.holders[i] as HeaderFactory).timeline = timelineList[i]
                }
            }
            // A start position is computed only when a discontinuity is pending and the period or
            // position really differs. Otherwise positionChanged stays false and the unset marker
            // is passed on.
            if (player.pendingDiscontinuity) {
                if (info.playbackInfo.periodId != player.playbackInfo.periodId ||
                    info.playbackInfo.requestedPosition != player.playbackInfo.discontinuityPosition
                ) {
                    positionChanged = true
                    // For an empty timeline or an ad period the requested position is used as is.
                    // Otherwise it is shifted by the period's offset in its window: a requested
                    // 2000 ms in a period starting 500 ms into the window gives 2500 ms.
                    startPositionMs = if (timeline.isEmpty() || info.playbackInfo.periodId.isAd()) {
                        info.playbackInfo.requestedPosition
                    } else {
                        val sourceId = info.playbackInfo
                        val mediaPeriodId = sourceId.periodId
                        val positionMs = sourceId.requestedPosition
                        val uid = mediaPeriodId.periodUid
                        val period = player.period
                        // Fills the player's reusable period object in place; its positionInWindow
                        // is read on the next line.
                        timeline.getPeriodByUid(uid, period)
                        positionMs + period.positionInWindow
                    }
                }
            }
            // Cleared before publishing so the next batch does not inherit a stale discontinuity.
            player.pendingDiscontinuity = false
            player.updatePlaybackInfo(
                info.playbackInfo,
                1,
                player.pendingChangeReason,
                false,
                positionChanged,
                player.pendingDiscontinuityReason,
                startPositionMs,
                -1,
                false,
            )
        }
    }

    /**
     * Delivers a message to its target on the current thread, dropping it if it was cancelled
     * before delivery.
     */
    private fun dispatchToThread(
        message: PlayerMessage,
    ) {
        // Waits for any thread still holding the message's monitor.
        synchronized(message) {}
        if (message.isCanceled) {
            return
        }
        try {
            try {
                message.target.handleMessage(message.type, message.payload)
            } finally {
                // In finally, so the message is marked processed even when handleMessage throws.
                message.markAsProcessed(true)
            }
        } catch (e: PlayerException) {
            androidx.media3.common.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            throw RuntimeException(e)
        }
    }

    private fun dispatchToThread(
        holder: DispatchHolder,
        counters: EventCounters,
    ) {
        // Waits for any thread still holding the counters' monitor.
        synchronized(counters) {}
        // holder.secondary must be a ComponentListener or the cast throws; the event goes to the
        // analytics collector of that listener's owner, timed on the current reading period.
        val listener = holder.secondary as ComponentListener
        val sdkVersion = Platform.SDK_INT
        val analytics = listener.owner.analyticsCollector
        analytics.sendEvent(
            analytics.createEventTime(analytics.periodTracker.readingPeriod as PeriodReference),
            1013,
            EventAction(25),
        )
    }

    /**
     * Flushes and releases the track. Then, whether or not that threw, it opens the gate and
     * decrements the shared pending-release count under AudioOutput.releaseLock.
     */
    private fun releaseTrackAndUntrack(
        track: AudioTrack,
        state: Gate,
    ) {
        try {
            track.flush()
            track.release()
        } finally {
            // Opening the gate in finally means anything waiting on it is released even when flush
            // or release throws.
            state.open()
            synchronized(AudioOutput.releaseLock) {
                AudioOutput.pendingReleaseCount -= 1
                // The shared executor is shut down and cleared only when the last outstanding
                // release finishes; with two pending, the first completion leaves the count at 1
                // and the executor running.
                if (AudioOutput.pendingReleaseCount == 0) {
                    AudioOutput.releaseExecutor.shutdown()
                    AudioOutput.releaseExecutor = null
                }
            }
        }
    }

    /**
     * Runs action and then always advances queue, the same contract as opcode 23; an exception
     * from action still propagates after scheduleNext.
     */
    private fun dispatchReleases(
        action: Runnable,
        queue: SerialExecutor,
    ) {
        try {
            action.run()
        } finally {
            queue.scheduleNext()
        }
    }
}
