/*
 * One class serves many single-method callback interfaces, and each override casts the captured
 * source and its arguments to the types it expects and forwards them to a helper. Overrides that
 * serve several uses switch on kind and send any unlisted kind to a default branch. The caller
 * must pair each kind with a source of the matching type, because a mismatch fails with
 * ClassCastException when the callback fires rather than at construction. Instances hold no
 * mutable state of their own.
 */
package io.bidmachine.media3.exoplayer

import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector

import io.bidmachine.media3.common.AudioAttributes
import io.bidmachine.media3.common.DeviceInfo
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.text.CueGroup
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.datasource.cache.CacheWriter
import io.bidmachine.media3.decoder.DecoderOutputBuffer
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil
import io.bidmachine.media3.exoplayer.offline.DownloadManager
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader
import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.text.CuesWithTiming
import io.bidmachine.media3.extractor.text.SubtitleExtractor
import io.bidmachine.nativead.view.VideoPlayerActivity
import io.bidmachine.utils.lazy.LazyValue

import j8.x_2

import java.io.IOException
import java.util.concurrent.ScheduledFuture

import music.tzh.zzyy.weezer.ui.MainActivity

import app.adtest.ui.ClickDispatcher
import app.media.bundle.MediaHandler
import app.playlist.PlaylistSongsFragment
import app.playlist.PlaylistSubFragment
import app.playlist.SettingsClickListener
import app.music.CallbackResultConsumer
import app.music.MusicListCallable

import r8.J_2
import app.async.IncludeBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import r8.K_2

// Shared callback object: [kind] selects which behaviour runs and [source] holds the captured value.
class n_2(val source: Any?, val kind: Int) :
	ListenerSet.Event<Any?>,
	s_2,
	Consumer<Any?>,
	io.bidmachine.media3.exoplayer.mediacodec.k_2<Any?>,
	RequirementsWatcher.Listener,
	CacheWriter.ProgressListener,
	ProgressiveMediaExtractor.Factory,
	DefaultTrackSelector.TrackInfo.Factory,
	TrackSelectionUtil.AdaptiveTrackSelectionFactory,
	DecoderOutputBuffer.Owner<DecoderOutputBuffer>,
	LazyValue<Any?>,
	Continuation<Any?, Any?>,
	OnCompleteListener<Any?>,
	BiFunction<Any?, Any?, Any?>,
	f2.e_2,
	k6.u_2<Any?>,
	androidx.activity.result.ActivityResultCallback<Any?>,
	SuccessContinuation<n8.e_2, n8.f_2>,
	ConsentInformation.OnConsentInfoUpdateFailureListener,
	E5.e_2 {

	/**
	 * Kind 8 passes source as an Exception together with the dispatcher; every other kind treats
	 * source as the extractor and value as the cues to hand to it.
	 */
	override fun accept(value: Any?) {
		when (kind) {
			8 -> io.bidmachine.media3.exoplayer.drm.DefaultDrmSession.a(
				source as Exception,
				value as DrmSessionEventListener.EventDispatcher
			)

			else -> io.bidmachine.media3.extractor.text.SubtitleExtractor.a(
				source as io.bidmachine.media3.extractor.text.SubtitleExtractor,
				value as io.bidmachine.media3.extractor.text.CuesWithTiming
			)
		}
	}

	override fun apply(key: Any?, os: Any?): Any? =
		com.smaato.sdk.video.vast.tracking.macro.MacroInjector.a(
			source as com.smaato.sdk.video.vast.tracking.macro.MacroInjector,
			key as Map.Entry<String, String>,
			os as String
		)

	override fun create(info: u_2, time: Long): t_2 =
		ExoPlayerImplInternal.b(source as ExoPlayerImplInternal, info, time)

	override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection =
		RandomTrackSelection.Factory.a(source as RandomTrackSelection.Factory, definition)

	override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor =
		ProgressiveMediaSource.Factory.a(source as ExtractorsFactory, playerId)

	/**
	 * The result map is judged only by its values: a single false entry takes the denied path, and
	 * an empty map takes the granted path.
	 */
	override fun onActivityResult(value: Any?) {
		val map = value as Map<*, *>
		when (kind) {
			25 -> {
				val playlistSongsFragment = source as PlaylistSongsFragment
				if (map.containsValue(false)) {
					(playlistSongsFragment.activity as MainActivity).showBottomView(false)
					// The empty-state include is revealed only when the adapter holds no songs;
					// the request button gets its click listener in both cases.
					if (playlistSongsFragment.adapter.items.size == 0) {
						((playlistSongsFragment.binding.z as IncludeBinding).root as LinearLayout)
							.visibility = View.VISIBLE
					}
					((playlistSongsFragment.binding.z as IncludeBinding).requestButton() as AppCompatButton?)
						?.setOnClickListener(SettingsClickListener(playlistSongsFragment, 0))
				} else {
					// The songs query runs on the io scheduler and is observed on the main thread.
					// Errors and successes first pass through CallbackResultConsumer modes 0 and 1
					// respectively, and then reach MediaHandler.
					val context = playlistSongsFragment.context
					val callbackResultConsumer =
						com.moloco.sdk.internal.services.bidtoken.g_2(playlistSongsFragment, 15)
					val songsCallable = MusicListCallable(context, 3)
					val subscribed = Single.fromCallable(songsCallable).subscribeOn(Schedulers.io())
					val scheduler: Scheduler = AndroidSchedulers.mainThread()
					val observed = subscribed.observeOn(scheduler)
					val firstStep = CallbackResultConsumer(callbackResultConsumer, 0)
					val firstStage = observed.doOnError(firstStep::accept)
					val secondStep = CallbackResultConsumer(callbackResultConsumer, 1)
					val secondStage = firstStage.doOnSuccess(secondStep::accept)
					val successHandler = MediaHandler(11)
					// Both terminal outcomes go to the same handler, so an error is consumed here
					// and does not reach RxJava's global error handler. The disposable is kept in
					// the fragment's collection.
					val disposable: Disposable = secondStage.subscribe(successHandler::accept, successHandler::accept)
					playlistSongsFragment.disposables.add(disposable)
				}
			}

			else -> {
				// Any kind other than 25 expects a PlaylistSubFragment as source.
				val playlistSubFragment = source as PlaylistSubFragment
				if (map.containsValue(false)) {
					(playlistSubFragment.activity as MainActivity).showBottomView(false)
					(playlistSubFragment.binding.includeBinding.root as LinearLayout)
						.visibility = View.VISIBLE
					(playlistSubFragment.binding.includeBinding.requestButton() as AppCompatButton?)
						?.setOnClickListener(ClickDispatcher(playlistSubFragment, 22))
				} else {
					(playlistSubFragment.binding.includeBinding.root as LinearLayout)
						.visibility = View.GONE
					// On the granted path the prompt is hidden before the local songs are loaded.
					playlistSubFragment.loadLocalSongs()
				}
			}
		}
	}

	override fun get(): Any? =
		VideoPlayerActivity.a(source as VideoPlayerActivity)

	/**
	 * Kind 9 scores through MediaCodecUtil.b. Any other kind returns 1 only when codecInfo.b
	 * equals format.E or k6.v_2.b(format) and codecInfo.c(format, false) holds, and returns 0
	 * otherwise.
	 */
	override fun getScore(o: Any?): Int {
		when (this.kind) {
			9 -> {
				val format = source as Format
				val codecInfo =
					o as MediaCodecInfo
				return MediaCodecUtil.b(format, codecInfo)
			}

			else -> {
				val codecInfo = o as k6.l_2
				val format = source as S5.E_2
				val matches = codecInfo.b == format.E || codecInfo.b == k6.v_2.b(format)

				return if (matches && codecInfo.c(format, false)) 1 else 0
			}
		}
	}

	/**
	 * Kind selects both the source type and the helper: 0 uses track selection parameters, 1 audio
	 * attributes, 2 device info, 3 cues, 4 a p_2.c_2 instance and 5 metadata. Any other kind
	 * treats source as a VideoSize.
	 */
	override fun invoke(listener: Any?) {
		when (this.kind) {
			0 -> p_2.k(
				source as TrackSelectionParameters,
				listener as Player.Listener
			)

			1 -> p_2.m(source as AudioAttributes, listener as Player.Listener)
			2 -> p_2.c_2.d(source as DeviceInfo, listener as Player.Listener)
			3 -> p_2.c_2.c(source as CueGroup, listener as Player.Listener)
			4 -> p_2.c_2.h(source as p_2.c_2, listener as Player.Listener)
			5 -> p_2.c_2.f(source as Metadata, listener as Player.Listener)
			else -> p_2.c_2.e(source as VideoSize, listener as Player.Listener)
		}
	}

	/**
	 * The finished task's outcome is ignored; only kind decides what runs.
	 */
	override fun onComplete(task: Task<Any?>) {
		when (kind) {
			19 -> x_2.a(
				source as Intent
			)

			// trySetResult leaves an already completed task unchanged instead of throwing.
			20 -> (source as j8.z_2).b.trySetResult(null)

			else -> {
				(source as ScheduledFuture<*>).cancel(false)
			}
		}
	}

	override fun onConsentInfoUpdateFailure(error: FormError) {
		(source as qd.a_2).e(error)
	}

	override fun onProgress(length: Long, bytesCached: Long, newBytesCached: Long) {
		io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader.a(
			source as io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader,
			length,
			bytesCached,
			newBytesCached
		)
	}

	override fun onRequirementsStateChanged(watcher: RequirementsWatcher, requirements: Int) {
		io.bidmachine.media3.exoplayer.offline.DownloadManager.b(
			source as io.bidmachine.media3.exoplayer.offline.DownloadManager,
			watcher, requirements
		)
	}

	/**
	 * The buffer must be the nested b_3 type, or the cast throws before release.
	 */
	override fun releaseOutputBuffer(decoderOutputBuffer: DecoderOutputBuffer) {
		(source as io.bidmachine.media3.extractor.text.cea.b_2).releaseOutputBuffer(
			decoderOutputBuffer as io.bidmachine.media3.extractor.text.cea.b_2.b_3
		)
	}

	override fun then(task: Task<Any?>): Any? {
		// getResult with IOException rethrows a task failure of that type directly, and a null
		// bundle is reported as SERVICE_NOT_AVAILABLE.
		val result: BaseBundle? = task.getResult(IOException::class.java) as Bundle?
		if (result == null) {
			throw IOException("SERVICE_NOT_AVAILABLE")
		}
		// Keys are checked in a fixed order: registration_id, then unregistered, then error. The
		// first value found is returned.
		val registrationId = result.getString("registration_id")
		if (registrationId != null) {
			return registrationId
		}
		val unregistered = result.getString("unregistered")
		if (unregistered != null) {
			return unregistered
		}
		val error = result.getString("error")
		// An error of "RST" is mapped to INSTANCE_ID_RESET, and any other error text becomes the
		// exception message.
		if ("RST" == error) {
			throw IOException("INSTANCE_ID_RESET")
		}
		if (error != null) {
			throw IOException(error)
		}
		// A bundle carrying none of the three keys is logged with a stack trace and then fails
		// with SERVICE_NOT_AVAILABLE.
		Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
		throw IOException("SERVICE_NOT_AVAILABLE")
	}

	override fun timeUsToTargetTime(timeUs: Long): Long {
		val stream = this.source as Y5.o_2
		// Scales timeUs by stream.f per second before handing it to E1.G_2.j, with 0 and k - 1 as
		// the other arguments. For example, 2,500,000 with f = 44100 gives 110,250.
		return E1.G_2.j(
			(timeUs * stream.f.toLong()) / 1000000L,
			0L,
			stream.k - 1L
		)
	}

	/**
	 * Encodes the event with K_2.b.c and returns the text as UTF-8 bytes. The debug line logged is
	 * the same for every event.
	 */
	override fun apply(value: Any?): Any? {
		val event = value as J_2
		return K_2.b.c(event)
			.let { encoded ->
				Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
				encoded.toByteArray(Charsets.UTF_8)
			}
	}

	override fun create(
		rendererIndex: Int,
		group: TrackGroup,
		support: IntArray
	): List<*> =
		DefaultTrackSelector.b(
			source as DefaultTrackSelector.Parameters,
			rendererIndex, group, support
		)

	/**
	 * The incoming result is ignored, and the task returned is already complete with source as its
	 * value.
	 */
	override fun then(result: n8.e_2?): Task<n8.f_2> {
		val messagingTask = source as n8.f_2
		return Tasks.forResult(messagingTask)
	}
}
