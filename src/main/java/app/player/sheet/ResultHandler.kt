package app.player.sheet

import android.content.Context
import android.media.AudioAttributes
import android.util.Log
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.d0_2
import androidx.lifecycle.f0_2
import androidx.media.AudioAttributesImpl
import androidx.media.AudioAttributesImplApi21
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

import Tc.ClickHandler
import Tc.ConfirmListener
import Tc.ResultCallback

/**
 * One class serves many callback interfaces and picks its behaviour by `kind`, so `payload` must
 * hold the type that each `kind` branch casts it to, or the cast throws ClassCastException.
 */
open class ResultHandler :
	ConfirmListener,
	g4.l_2,
	ResultCallback,
	ClickHandler,
	org.chromium.net.c_2,
	pc.k_2<Any?>,
	t8.b_2<Any>,
	f0_2 {
	@JvmField
	val kind: Int

	@JvmField
	var payload: Any? = null

	constructor(kind: Int, flag: Boolean) {
		this.kind = kind
	}

	constructor(payload: Any?, kind: Int) {
		this.kind = kind
		this.payload = payload
	}

	constructor(kind: Int) {
		this.kind = kind
		// Only kind 26 gets an AudioAttributes.Builder, which buildAudioAttributes() needs; every
		// other kind starts with a zeroed counter.
		payload = when (kind) {
			26 -> AudioAttributes.Builder()
			else -> AtomicInteger(0)
		}
	}

	constructor(flag: Boolean) {
		kind = 12
		payload = AtomicBoolean(flag)
	}

	constructor(initializers: Array<u1.d_2<*>>) {
		kind = 25
		payload = initializers
	}

	constructor(uuid: UUID, version: Int, data: ByteArray?, keyIds: Array<UUID>?) {
		kind = 27
		payload = uuid
	}

	constructor(buffer: ByteBuffer) {
		kind = 1
		payload = buffer
		// f() relies on this order, reading the high byte first.
		buffer.order(ByteOrder.BIG_ENDIAN)
	}

	private fun discardError(receiver: Throwable?) {
	}

	private fun discardFailure(receiver: Throwable?) {
	}

	private fun discardCause(receiver: Throwable?) {
	}

	override fun onError(receiver: Throwable?) {
		when (kind) {
			3 -> {
				val listView = payload as app.callback.PagedMusicView
				listView.isLoading = false
				listView.loadingView.stop()
				listView.loadingView.visibility = 8
				// Network failures leave the list as it is. A null or any other error refreshes
				// it.
				if (receiver == null || receiver !is UnknownHostException && receiver !is SocketTimeoutException && receiver !is ConnectException) {
					listView.onDataSetChanged()
				}
			}
			10 -> {
				val fragment = payload as album.AlbumFragment
				(fragment.binding.loadingView as PAGView).stop()
				(fragment.binding.loadingView as PAGView).visibility = 8
				(fragment.binding.emptyView as AppCompatTextView).visibility = 0
			}
			11 -> {
				val fragment = payload as detail.ArtistFragment
				(fragment.binding.loadingView as PAGView).stop()
				(fragment.binding.loadingView as PAGView).visibility = 8
				(fragment.binding.btnPlay as AppCompatImageView).isClickable = false
				(fragment.binding.tvError as AppCompatTextView).visibility = 0
			}
			19 -> {
				val fragment = payload as search.SearchResultFragment
				val resultLoader = fragment.resultLoader
				if (resultLoader != null && resultLoader.items.size == 0) {
					// The network error view is shown only when nothing was loaded. The loader is
					// dropped only in that case, and SSL errors count here but not in kind 3.
					if (receiver != null && (receiver is UnknownHostException || receiver is SocketTimeoutException || receiver is ConnectException || receiver is SSLException)) {
						((fragment.binding.networkErrorView as app.async.NetworkErrorBinding).root as LinearLayout).visibility = 0
					}
					fragment.resultLoader = null
				}
			}
		}
	}

	override fun performAction() {
		when (kind) {
			0 -> {
				val dialog = payload as MusicActionDialog
				if (dialog.musicData != null) {
					Q1.FavoriteManager.getInstance()
					val musicData = dialog.musicData
					Pc.FavoriteStore.addFavorite(musicData)
					dialog.binding.ivFavorite.setImageResource(2131755067)
					app.util2.Toasts.show(2132018015)
				}
			}
			6 -> {
				val musicData = (payload as ArtistTrackHolder).musicData
				if (musicData != null) {
					Pc.FavoriteStore.removeFavorite(musicData)
					app.util2.Toasts.show(2132017706)
				}
			}
			7 -> {
				val holder = payload as SearchMusicHolder4
				if (holder.musicData != null) {
					Q1.FavoriteManager.getInstance()
					val musicData = holder.musicData
					Pc.FavoriteStore.addFavorite(musicData)
					holder.binding.ivFavorite.setImageResource(2131755053)
					app.util2.Toasts.show(2132018015)
				}
			}
			8 -> {
				val holder = payload as ArtistHeaderHolder
				if (holder.musicData != null) {
					Q1.FavoriteManager.getInstance()
					val musicData = holder.musicData
					Pc.FavoriteStore.addFavorite(musicData)
					holder.binding.ivFavorite.setImageResource(2131755053)
					app.util2.Toasts.show(2132018015)
				}
			}
			9 -> {
				val holder = payload as SearchMusicHolder
				if (holder.musicData != null) {
					Q1.FavoriteManager.getInstance()
					val musicData = holder.musicData
					Pc.FavoriteStore.addFavorite(musicData)
					(holder.binding.ivFavorite as AppCompatImageView).setImageResource(2131755053)
					app.util2.Toasts.show(2132018015)
				}
			}
			else -> {
				val sheet = payload as app.ui2.MusicActionSheet
				val musicData = sheet.musicData
				if (musicData != null) {
					Pc.FavoriteStore.removeFavorite(musicData)
					app.util2.Toasts.show(2132017706)
					sheet.onMusicRemoved()
				}
			}
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun <T : d0_2> b(modelClass: Class<T>, extras: u1.c_2): T {
		val modelClass2 = modelClass.kotlin
		// Requires the kind 25 constructor. The first initializer whose class matches decides the
		// result. Without a match, IllegalArgumentException is thrown.
		val range = payload as Array<u1.d_2<*>>
		val initializers = range.copyOf()
		var viewModel: Q2.f_2.a_2? = null
		for (initializer in initializers) {
			if (initializer.a == modelClass2) {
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

	override suspend fun collect(collector: pc.l_2<Any?>) {
		// Starts the stored block in its own scope and only suspends if the block does
		return suspendCoroutineUninterceptedOrReturn { continuation ->
			val block = qc.w_2(payload as pc.t_2, collector, null)
			val scope = qc.v_2(continuation, continuation.context)
			val result = ec.a_2.B(scope, scope, block)
			// Passing COROUTINE_SUSPENDED back makes the caller suspend; any other outcome
			// completes at once with Unit.
			if (result === COROUTINE_SUSPENDED) result else Unit
		}
	}

	fun buildAudioAttributes(): AudioAttributesImpl {
		return AudioAttributesImplApi21((payload as AudioAttributes.Builder).build())
	}

	override fun e(byteCount: Int, buffer: ByteArray): Int {
		val lim = (payload as ByteBuffer)
		val rem = lim.remaining()
		val _len = Math.min(byteCount, rem)
		// Returns -1 when nothing is left, as at end of stream. A byteCount of 0 also returns -1.
		// Bytes always land at offset 0 of `buffer`.
		return if (_len == 0) -1 else {
			lim.get(buffer, 0, _len)
			_len
		}
	}

	override fun skip(byteCount: Long): Long {
		val lim = (payload as ByteBuffer)
		val rem = lim.remaining()
		// Clamped to what remains, so 25 requested with 10 left advances 10 and returns 10. A
		// negative byteCount would move the position back.
		val skip = Math.min(byteCount, rem.toLong()).toInt()
		(lim as Buffer).position(lim.position() + skip)
		return skip.toLong()
	}

	@Throws(FileNotFoundException::class)
	override fun a(): FileChannel {
		val file = payload as File
		// A new stream is opened on every call. Closing the returned channel also closes that
		// stream. A missing file throws FileNotFoundException.
		val fileInput = FileInputStream(file)
		val channel = fileInput.channel
		return channel
	}

	@Suppress("UNCHECKED_CAST")
	override fun onSuccess(receiver: Any?) {
		when (kind) {
			3 -> {
				val listView = payload as app.callback.PagedMusicView
				listView.loadingView.stop()
				listView.loadingView.visibility = 8
				val page = receiver as Kc.MusicPage
				val items = page.items
				if (items != null && items.size > 0) {
					listView.addItems(page.items)
				}
				// The token is updated even for an empty page. isLoading is cleared last, so no
				// further load starts before the token is stored.
				listView.nextPageToken = page.nextPageToken
				listView.isLoading = false
			}
			10 -> {
				val fragment = payload as album.AlbumFragment
				(fragment.binding.loadingView as PAGView).stop()
				(fragment.binding.loadingView as PAGView).visibility = 8
				val data = receiver as YoutubeMusicAlbumData
				val musicList = data.musicList
				if (musicList != null && musicList.size != 0) {
					(fragment.binding.emptyView as AppCompatTextView).visibility = 8
					((fragment.binding.header as com.facebook.applinks.a_2).u_3 as ConstraintLayout).visibility = 0
					fragment.adapter.setItems(data.musicList)
					fragment.adapter.notifyDataSetChanged()
					val nativeAdAdapter = fragment.nativeAdAdapter
					if (nativeAdAdapter != null) {
						nativeAdAdapter.loadAd()
					}
				} else {
					((fragment.binding.header as com.facebook.applinks.a_2).u_3 as ConstraintLayout).visibility = 4
					(fragment.binding.emptyView as AppCompatTextView).visibility = 0
				}
			}
			11 -> {
				val fragment = payload as detail.ArtistFragment
				// Any failure while binding is logged and swallowed, so views stay as they were
				// when it failed.
				try {
					(fragment.binding.loadingView as PAGView).stop()
					(fragment.binding.loadingView as PAGView).visibility = 8
					val data = receiver as MusicArtistData
					detail.ArtistFragment.bindHeader(fragment, data)
					(fragment.binding.btnPlay as AppCompatImageView).isClickable = true
					(fragment.binding.tvName as AppCompatTextView).text = data.name
					(fragment.binding.toolbar as Toolbar).title = data.name
					val list = ArrayList<app.callback.MusicRowAdapter>()
					// One row adapter per section, in the same order as musicList.
					for (section in data.musicList as ArrayList<YoutubeMusicData>) {
						val rowAdapter = app.callback.MusicRowAdapter(fragment.context)
						rowAdapter.source = fragment.source
						rowAdapter.onItemClickListener = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.b_2(this, rowAdapter, 5)
						rowAdapter.setItems(section.items)
						list.add(rowAdapter)
					}
					val sectionAdapter = app.callback.ArtistSectionAdapter(fragment.context, 0)
					sectionAdapter.childAdapters = list
					fragment.adapter = sectionAdapter
					sectionAdapter.onItemClickListener = com.moloco.sdk.internal.publisher.nativead.model.g_2(this, data, 7)
					sectionAdapter.setItems(data.musicList)
					(fragment.binding.recyclerView as RecyclerView).adapter = fragment.adapter
					fragment.adapter.notifyDataSetChanged()
					val musicList = data.musicList
					if (musicList != null && musicList.size != 0) {
						(fragment.binding.tvError as AppCompatTextView).visibility = 8
					} else {
						(fragment.binding.tvError as AppCompatTextView).visibility = 0
					}
				} catch (e: Exception) {
					Log.e("weezer_music", e.message, e)
				}
			}
			13 -> {
				val data = receiver as YoutubeMusicData
				val size = data.items.size
				val fragment = payload as HomeFragment
				// A non-empty result goes at position 1: it is inserted if no item has itemType 3,
				// otherwise it overwrites index 1. The exposure event is logged only on insert.
				if (size > 0) {
					val iterator = fragment.homeAdapter.items.iterator()
					do {
						if (!iterator.hasNext()) {
							fragment.homeAdapter.addItem(1, data)
							M4.EventLogger.logEventWithValue("home_library_expose_and", data.items.size.toString())
							return
						}
					} while ((iterator.next() as YoutubeMusicData).itemType != 3)
					val homeAdapter = fragment.homeAdapter
					data.subItems = homeAdapter.buildSubItems(data)
					homeAdapter.items.set(1, data)
					homeAdapter.notifyItemChanged(1)
					return
				}
				// An empty result removes the first itemType 3 entry, and errors from the removal
				// are ignored.
				for (index in 0 until fragment.homeAdapter.items.size) {
					if ((fragment.homeAdapter.items[index] as YoutubeMusicData).itemType == 3) {
						try {
							fragment.homeAdapter.removeItem(index)
						} catch (e: Exception) {
						}
						break
					}
				}
			}
			16 -> {
				(payload as app.playlist.MusicListFragment).adapter.setItems(receiver as List<Any?>)
			}
			19 -> {
				val fragment = payload as search.SearchResultFragment
				val resultAdapter = fragment.resultAdapter
				if (resultAdapter != null && resultAdapter.items.size == 0) {
					resultAdapter.setKeyword("")
				}
				// Logged on every success, whether or not results arrived.
				M4.EventLogger.logEvent("search_resultexpose_and")
			}
			else -> {
				val list = receiver as List<Any?>?
				val fragment = payload as SectionFragment
				// A null or empty list only shows the empty view and does not finish the loader.
				if (list != null && list.size > 0) {
					fragment.loader.finish()
					fragment.adapter.addItems(list)
					((fragment.binding.emptyView as A6.EmptyViewBinding).root as LinearLayout).visibility = 8
				} else {
					((fragment.binding.emptyView as A6.EmptyViewBinding).root as LinearLayout).visibility = 0
				}
			}
		}
	}

	@Throws(g4.k_2::class)
	override fun f(): Int {
		// Two bytes 0x12, 0x34 give 0x1234 = 4660. If only one byte remains, that byte is consumed
		// before g4.k_2 is thrown.
		return (g().toInt() shl 8) or (g().toInt())
	}

	@Throws(g4.k_2::class)
	override fun g(): Short {
		val buffer = payload as ByteBuffer
		if (buffer.remaining() < 1) {
			throw g4.k_2()
		}
		// Masking makes the byte unsigned, so the result is 0..255 and never negative.
		return (buffer.get().toInt() and 0xff).toShort()
	}

	override fun onPlaylistClick(index: Int) {
		val fragment = payload as PlaylistFragment
		// An index outside the adapter's items throws.
		PlaylistFragment.openPlaylist(fragment, fragment.adapter.items[index] as PlaylistData, "library")
		M4.EventLogger.logEventWithValue("library_click_and", "playlist")
	}
}
