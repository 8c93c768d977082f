/*
 * Routes many unrelated callbacks and small data-source roles through one class, picking the
 * behaviour from an integer kind fixed at construction and an untyped payload that each branch
 * casts to the object it expects. Load callbacks stop loading animations, fill lists or show empty
 * and error views on the fragment, adapter or holder held in payload. Confirm callbacks remove a
 * download, or its task, for the track of a dialog or list holder and update its icon. The same
 * class also reads unsigned bytes from a stored ByteBuffer, opens a stored File, builds audio
 * attributes, looks up view-model initializers and runs a stored suspend block as a Flow. Kind and
 * payload must agree before any call, or the cast throws ClassCastException.
 */
package app.player.sheet

import android.view.View
import music.tzh.zzyy.weezer.R
import android.content.Context
import android.media.AudioAttributes
import android.util.Log
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.media.AudioAttributesImpl
import androidx.media.AudioAttributesCompat
import androidx.recyclerview.widget.RecyclerView

import app.holders.ArtistHeaderHolder
import app.holders.SearchMusicHolder
import app.holders.SearchMusicHolder4
import app.holders.ArtistTrackHolder

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import javax.net.ssl.SSLException

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import app.playlist.PlaylistFragment

import music.tzh.zzyy.weezer.bean.MusicArtistData
import music.tzh.zzyy.weezer.bean.PlaylistData
import music.tzh.zzyy.weezer.bean.YoutubeMusicAlbumData
import music.tzh.zzyy.weezer.bean.YoutubeMusicData
import music.tzh.zzyy.weezer.ui.home.HomeFragment

import org.libpag.PAGView

import app.ui2.SectionFragment

import app.listener.ClickHandler
import app.dialog.ConfirmListener
import app.callback.ResultCallback

/**
 * Each instance fills one role only; a method called on an instance of the wrong kind fails when
 * it casts payload.
 */
open class ResultHandler :
	ConfirmListener,
	ResultCallback,
	ClickHandler,
	org.chromium.net.c_2,
	kotlinx.coroutines.flow.Flow<Any?>,
	t8.b_2<Any> {
	/**
	 * Chooses the branch taken in onError, onSuccess and onConfirm, and tells which type payload
	 * must hold.
	 */
	@JvmField
	val kind: Int

	/**
	 * Set by the constructors and read by every method; nothing here checks its type before
	 * casting.
	 */
	@JvmField
	var payload: Any? = null

	constructor(kind: Int, flag: Boolean) {
		this.kind = kind
	}

	constructor(payload: Any?, kind: Int) {
		this.kind = kind
		this.payload = payload
	}

	/**
	 * Kind 26 gets a fresh AudioAttributes.Builder for buildAudioAttributes; any other kind gets a
	 * counter starting at 0.
	 */
	constructor(kind: Int) {
		this.kind = kind
		payload = when (kind) {
			26 -> AudioAttributes.Builder()
			else -> AtomicInteger(0)
		}
	}

	/**
	 * Kind 12 wraps the flag in an AtomicBoolean so it can be changed later through the shared
	 * object.
	 */
	constructor(flag: Boolean) {
		kind = 12
		payload = AtomicBoolean(flag)
	}

	/**
	 * Kind 25; the array is what b searches.
	 */
	constructor(initializers: Array<u1.d_2<*>>) {
		kind = 25
		payload = initializers
	}

	/**
	 * Kind 27 keeps only the UUID as payload.
	 */
	constructor(uuid: UUID, version: Int, data: ByteArray?, keyIds: Array<UUID>?) {
		kind = 27
		payload = uuid
	}

	/**
	 * Kind 1, the byte reader used by e, skip, f and g; the order is set on the caller's buffer
	 * itself, so the caller sees it too.
	 */
	constructor(buffer: ByteBuffer) {
		kind = 1
		payload = buffer
		buffer.order(ByteOrder.BIG_ENDIAN)
	}

	private fun discardError(receiver: Throwable?) {
	}

	private fun discardFailure(receiver: Throwable?) {
	}

	private fun discardCause(receiver: Throwable?) {
	}

	/**
	 * Only kinds 3, 10, 11 and 19 react to errors; any other kind returns without doing anything.
	 */
	override fun onError(receiver: Throwable?) {
		when (kind) {
			3 -> {
				val listView = payload as app.callback.SongPlaylistAdapter
				listView.isLoading = false
				listView.loadingView.stop()
				listView.loadingView.visibility = View.GONE
				// Network failures (unknown host, timeout, refused connection) leave the list as
				// is, while a null or any other error makes the adapter refresh.
				if (receiver == null || receiver !is UnknownHostException && receiver !is SocketTimeoutException && receiver !is ConnectException) {
					listView.refresh()
				}
			}
			10 -> {
				val fragment = payload as album.AlbumDetailFragment
				(fragment.binding.loadingView as PAGView).stop()
				(fragment.binding.loadingView as PAGView).visibility = View.GONE
				(fragment.binding.albumTag as AppCompatTextView).visibility = View.VISIBLE
			}
			11 -> {
				val fragment = payload as detail.ArtistDetailFragment
				(fragment.binding.pagView as PAGView).stop()
				(fragment.binding.pagView as PAGView).visibility = View.GONE
				(fragment.binding.playAllButton as AppCompatImageView).isClickable = false
				(fragment.binding.titleText as AppCompatTextView).visibility = View.VISIBLE
			}
			// The search loader is examined only when it exists and has no items, so an error
			// after results arrived changes nothing.
			19 -> {
				val fragment = payload as search.SearchFragment
				val resultLoader = fragment.resultLoader
				if (resultLoader != null && resultLoader.items.size == 0) {
					// The error view appears only for network-type failures, including SSL errors
					// here, unlike kind 3.
					if (receiver != null && (receiver is UnknownHostException || receiver is SocketTimeoutException || receiver is ConnectException || receiver is SSLException)) {
						((fragment.binding.fifth as app.async.DispatchWrapper).primary as LinearLayout).visibility = View.VISIBLE
					}
					// Clears the loader for every error on an empty loader, whatever the cause.
					fragment.resultLoader = null
				}
			}
		}
	}

	/**
	 * Kinds 0, 7, 8 and 9 call removeDownload and reset the icon; kind 6 and every kind outside 0
	 * and 6 to 9 call removeDownloadTask instead.
	 */
	override fun onConfirm() {
		when (kind) {
			0 -> {
				val dialog = payload as PlayerSheetDialog
				if (dialog.music != null) {
					app.db.DbController.getInstance()
					val musicData = dialog.music
					app.music.task.DownloadUtils.removeDownload(musicData)
					dialog.binding.fullscreenButton.setImageResource(R.mipmap.pb_ic_download)
					app.util2.ToastUtils.showToastResource(2132018015)
				}
			}
			// Kind 6 shows a different toast and leaves the holder's icon alone.
			6 -> {
				val musicData = (payload as ArtistTrackHolder).music
				if (musicData != null) {
					app.music.task.DownloadUtils.removeDownloadTask(musicData)
					app.util2.ToastUtils.showToastResource(2132017706)
				}
			}
			7 -> {
				val holder = payload as ArtistHeaderHolder
				if (holder.music != null) {
					app.db.DbController.getInstance()
					val musicData = holder.music
					app.music.task.DownloadUtils.removeDownload(musicData)
					holder.item.downloadIcon.setImageResource(R.mipmap.home_ic_play_state)
					app.util2.ToastUtils.showToastResource(2132018015)
				}
			}
			8 -> {
				val holder = payload as SearchMusicHolder
				if (holder.music != null) {
					app.db.DbController.getInstance()
					val musicData = holder.music
					app.music.task.DownloadUtils.removeDownload(musicData)
					holder.binding.downloadIcon.setImageResource(R.mipmap.home_ic_play_state)
					app.util2.ToastUtils.showToastResource(2132018015)
				}
			}
			9 -> {
				val holder = payload as SearchMusicHolder4
				if (holder.music != null) {
					app.db.DbController.getInstance()
					val musicData = holder.music
					app.music.task.DownloadUtils.removeDownload(musicData)
					(holder.binding.icon as AppCompatImageView).setImageResource(R.mipmap.home_ic_play_state)
					app.util2.ToastUtils.showToastResource(2132018015)
				}
			}
			else -> {
				// Every kind not matched above lands here, so payload must then be a PlayerDialog,
				// whose download view is refreshed after the task is removed.
				val sheet = payload as app.ui2.PlayerDialog
				val musicData = sheet.music
				if (musicData != null) {
					app.music.task.DownloadUtils.removeDownloadTask(musicData)
					app.util2.ToastUtils.showToastResource(2132017706)
					sheet.updateDownloadView()
				}
			}
		}
	}

	/**
	 * Scans a copy of the kind-25 initializer array for an entry whose class matches modelClass
	 * and stops at the first hit; extras is not read, and without a match it throws
	 * IllegalArgumentException naming the class.
	 */
	@Suppress("UNCHECKED_CAST")
	fun <T : ViewModel> b(modelClass: Class<T>, extras: u1.c_2): T {
		val modelClass2 = modelClass.kotlin
		val range = payload as Array<u1.d_2<*>>
		val initializers = range.copyOf()
		var viewModel: Q2.f_2.a_2? = null
		for (initializer in initializers) {
			if (initializer!!.a == modelClass2) {
				viewModel = Q2.f_2.a_2()
				break
			}
		}
		return if (viewModel != null) {
			viewModel as T
		} else throw IllegalArgumentException("No initializer set for given class " + modelClass2.qualifiedName)
	}

	override fun get(): Any {
		return r8.X_2((payload as J.e_2).n as Context)
	}

	/**
	 * Payload must be a suspend block taking the collector, with a CoroutineScope as receiver;
	 * collect does not return until that block finishes.
	 */
	@Suppress("UNCHECKED_CAST")
	override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
		// Runs the stored block in its own scope, which completes when the block and its children do
		kotlinx.coroutines.coroutineScope {
			(payload as suspend kotlinx.coroutines.CoroutineScope.(kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit).invoke(this, collector)
		}
	}

	/**
	 * Needs kind 26; the builder can be built again on each call, and a null result from wrap
	 * throws NullPointerException.
	 */
	fun buildAudioAttributes(): AudioAttributesImpl {
		return AudioAttributesCompat.wrap((payload as AudioAttributes.Builder).build())!!.mImpl
	}

	/**
	 * Copies min(byteCount, remaining) bytes into the start of buffer and moves the position on;
	 * for example 10 requested with 4 left copies 4 and returns 4, and -1 comes back when the
	 * buffer is drained or byteCount is 0.
	 */
	fun e(byteCount: Int, buffer: ByteArray): Int {
		val lim = (payload as ByteBuffer)
		val rem = lim.remaining()
		val _len = Math.min(byteCount, rem)
		return if (_len == 0) -1 else {
			lim.get(buffer, 0, _len)
			_len
		}
	}

	/**
	 * Moves the position by at most the bytes remaining; asking to skip 100 with 30 left skips 30
	 * and returns 30.
	 */
	fun skip(byteCount: Long): Long {
		val lim = (payload as ByteBuffer)
		val rem = lim.remaining()
		val skip = Math.min(byteCount, rem.toLong()).toInt()
		(lim as Buffer).position(lim.position() + skip)
		return skip.toLong()
	}

	/**
	 * Each call opens a new stream on the payload file and hands back its channel; the caller owns
	 * it and must close it, and a missing file throws FileNotFoundException.
	 */
	@Throws(FileNotFoundException::class)
	override fun a(): FileChannel {
		val file = payload as File
		val fileInput = FileInputStream(file)
		val channel = fileInput.channel
		return channel
	}

	/**
	 * Kinds 3, 10, 11, 13, 16 and 19 have their own branches; every other kind treats payload as a
	 * SectionFragment and receiver as a list.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun onSuccess(receiver: Any?) {
		when (kind) {
			3 -> {
				val listView = payload as app.callback.SongPlaylistAdapter
				listView.loadingView.stop()
				listView.loadingView.visibility = View.GONE
				val page = receiver as app.model.PlaylistPage
				val items = page.items
				if (items != null && items.size > 0) {
					listView.addItems(page.items)
				}
				// The continuation is stored even for an empty page, and loading is cleared only
				// after the items are added.
				listView.continuationToken = page.continuation
				listView.isLoading = false
			}
			10 -> {
				val fragment = payload as album.AlbumDetailFragment
				(fragment.binding.loadingView as PAGView).stop()
				(fragment.binding.loadingView as PAGView).visibility = View.GONE
				val data = receiver as YoutubeMusicAlbumData
				val musicList = data.tracks
				// With tracks, the album tag hides and play actions show; with null or empty
				// tracks, play actions go invisible and the tag shows instead.
				if (musicList != null && musicList.size != 0) {
					(fragment.binding.albumTag as AppCompatTextView).visibility = View.GONE
					((fragment.binding.playActions).u_3 as ConstraintLayout).visibility = View.VISIBLE
					fragment.adapter.setData(data.tracks)
					fragment.adapter.notifyDataSetChanged()
					val nativeAdAdapter = fragment.headerAdapter
					if (nativeAdAdapter != null) {
						nativeAdAdapter.refreshAd()
					}
				} else {
					((fragment.binding.playActions).u_3 as ConstraintLayout).visibility = View.INVISIBLE
					(fragment.binding.albumTag as AppCompatTextView).visibility = View.VISIBLE
				}
			}
			11 -> {
				val fragment = payload as detail.ArtistDetailFragment
				// Any exception while filling the artist screen is logged and swallowed, so the
				// loading view may already be gone while the list stays unfilled.
				try {
					(fragment.binding.pagView as PAGView).stop()
					(fragment.binding.pagView as PAGView).visibility = View.GONE
					val data = receiver as MusicArtistData
					detail.ArtistDetailFragment.showArtist(fragment, data)
					(fragment.binding.playAllButton as AppCompatImageView).isClickable = true
					(fragment.binding.subtitleText as AppCompatTextView).text = data.name
					(fragment.binding.toolbar as Toolbar).title = data.name
					val list = ArrayList<app.callback.MusicAdapter>()
					// Each section becomes its own row adapter holding that section's tracks, in
					// order; these become the inner adapters of the section adapter.
					for (section in data.songs as ArrayList<YoutubeMusicData>) {
						val rowAdapter = app.callback.MusicAdapter(fragment.context)
						rowAdapter.source = fragment.sourcePage
						rowAdapter.clickHandler = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.b_2(this, rowAdapter, 5)
						rowAdapter.setData(section.tracks)
						list.add(rowAdapter)
					}
					val sectionAdapter = app.callback.SearchAdapter(fragment.context, 0)
					sectionAdapter.innerAdapters = list
					fragment.adapter = sectionAdapter
					sectionAdapter.clickHandler = com.moloco.sdk.internal.publisher.nativead.model.g_2(this, data, 7)
					sectionAdapter.setData(data.songs)
					(fragment.binding.recyclerView as RecyclerView).adapter = fragment.adapter
					fragment.adapter.notifyDataSetChanged()
					val musicList = data.songs
					if (musicList != null && musicList.size != 0) {
						(fragment.binding.titleText as AppCompatTextView).visibility = View.GONE
					} else {
						(fragment.binding.titleText as AppCompatTextView).visibility = View.VISIBLE
					}
				} catch (e: Exception) {
					// Logged under a fixed tag with the stack trace.
					Log.e("weezer_music", e.message, e)
				}
			}
			// Tracks present: add or replace the home library row; no tracks: remove the first row
			// whose sortMode is 3.
			13 -> {
				val data = receiver as YoutubeMusicData
				val size = data.tracks.size
				val fragment = payload as HomeFragment
				if (size > 0) {
					val iterator = fragment.musicAdapter.items.iterator()
					// Walks the items until one has sortMode 3; if none does, the data is inserted
					// at index 1 and the exposure event is logged with the track count, e.g. "12"
					// for 12 tracks.
					do {
						if (!iterator.hasNext()) {
							fragment.musicAdapter.insertItem(1, data)
							analytics.Analytics.logEventWithValue("home_library_expose_and", data.tracks.size.toString())
							return
						}
					} while ((iterator.next() as YoutubeMusicData).sortMode != 3)
					// Reached only when a sortMode 3 row exists; index 1 is replaced after its
					// inner adapter is rebuilt, and only that row is redrawn.
					val homeAdapter = fragment.musicAdapter
					data.radioInfo = homeAdapter.buildInnerAdapter(data)
					homeAdapter.items.set(1, data)
					homeAdapter.notifyItemChanged(1)
					return
				}
				// Stops after the first match, and a failed removal is ignored.
				for (index in 0 until fragment.musicAdapter.items.size) {
					if ((fragment.musicAdapter.items[index] as YoutubeMusicData).sortMode == 3) {
						try {
							fragment.musicAdapter.removeItem(index)
						} catch (e: Exception) {
						}
						break
					}
				}
			}
			16 -> {
				(payload as app.playlist.PlaylistSongsFragment).adapter.setData(receiver as List<Any?>)
			}
			19 -> {
				val fragment = payload as search.SearchFragment
				val resultAdapter = fragment.resultLoader
				if (resultAdapter != null && resultAdapter.items.size == 0) {
					// Blanks the section title only when nothing was loaded; the exposure event is
					// logged every time.
					resultAdapter.sectionTitle = ""
				}
				analytics.Analytics.logEvent("search_resultexpose_and")
			}
			else -> {
				// A null or empty list shows the empty-state view; otherwise the ad header is
				// refreshed, the items are appended and that view is hidden.
				val list = receiver as List<Any?>?
				val fragment = payload as SectionFragment
				if (list != null && list.size > 0) {
					fragment.headerAdapter.refreshAd()
					fragment.listAdapter.addItems(list)
					((fragment.binding.v as app.ads.core.AdDispatcher).target as LinearLayout).visibility = View.GONE
				} else {
					((fragment.binding.v as app.ads.core.AdDispatcher).target as LinearLayout).visibility = View.VISIBLE
				}
			}
		}
	}

	@Throws(java.io.EOFException::class)
	fun f(): Int {
		// Combines two unsigned bytes, high byte first: bytes 0x12 then 0x34 give 0x1234, which is
		// 4660, so the result is always 0 to 65535.
		return (g().toInt() shl 8) or (g().toInt())
	}

	/**
	 * Reads one byte as unsigned, 0 to 255, and throws EOFException rather than underflowing when
	 * nothing is left.
	 */
	@Throws(java.io.EOFException::class)
	fun g(): Short {
		val buffer = payload as ByteBuffer
		if (buffer.remaining() < 1) {
			throw java.io.EOFException()
		}
		// Masking with 0xff keeps a byte such as -1 from becoming negative; it reads as 255.
		return (buffer.get().toInt() and 0xff).toShort()
	}

	/**
	 * Payload must be a PlaylistFragment and index a valid position in its playlist adapter; the
	 * playlist opens with the source "library" and the click is logged.
	 */
	override fun onItemClick(index: Int) {
		val fragment = payload as PlaylistFragment
		PlaylistFragment.openPlaylistInterstitial(fragment, fragment.playlistModelListAdapter.items[index] as PlaylistData, "library")
		analytics.Analytics.logEventWithValue("library_click_and", "playlist")
	}
}
