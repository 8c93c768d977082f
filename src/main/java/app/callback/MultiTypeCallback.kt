/*
 * MultiTypeCallback is one callback object that stands in for many listener interfaces, and the
 * constructor's `kind` chooses which branch each callback takes. `target` holds the object the
 * callback works on, and each branch casts it to the type it needs. Async results flow in through
 * onSuccess, onError, onListResult, onConfirm, onItemClick, onActivityResult and onComplete, and
 * are applied to the views or adapters reached through `target`. Other overrides forward to a
 * wrapped object unchanged or after mapping names and values. `buildPointerEvent` keeps
 * per-pointer state in `target` between calls, and the companion holds a recursive tree walk and a
 * file-name MIME lookup.
 */
package app.callback

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.Format
import androidx.media3.extractor.ts.TsPayloadReader
import ads.callback.AdViewHandler
import ads.callback.AdManager
import ads.callback.AdStateHandler
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import binding.EmptyLayoutBinding
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.smaato.sdk.core.remoteconfig.publisher.d_2
import detail.DetailListPage
import app.playlist.PlaylistFragment
import app.playlist.PlaylistMenuClickListener
import app.playlist.PlaylistSubFragment
import j0.p_2
import java.net.URLConnection
import java.util.Collections
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import jb.y_2
import jb.z_2
import l0.s_2
import lb.m_2
import app.dialog.ConfirmListener
import app.listener.ClickHandler
import listener.ListResultListener
import app.db.DbController
import music.tzh.zzyy.weezer.R
import music.tzh.zzyy.weezer.ui.MainActivity
import music.tzh.zzyy.weezer.verify.VerifyActivity
import app.model.PlaylistPage
import com.google.common.collect.ImmutableList
import org.libpag.PAGView
import pages.RefreshableListPage
import search.SearchFragment
import app.music.task.DownloadUtils
import app.holders.ArtistHeaderHolder
import app.holders.ArtistSongHolder
import app.holders.SearchMusicHolder
import app.holders.SearchMusicHolder4
import app.ui2.PlaylistFragment as LocalPlaylistFragment
import app.ui2.VerifyFragment
import app.ads.core.AdDispatcher
import app.ui2.LocalMusicFragment
import app.ui2.SectionFragment
import album.AdCallback
import app.music.player.PlayManager
import music.tzh.zzyy.weezer.bean.keep.MusicData
import album.AlbumDetailFragment
import app.ui.DispatchRunnable
import u.U_2
import u.V_2
import u.l_2
import app.util2.ToastUtils
import music.tzh.zzyy.weezer.databinding.FragmentAdwinBinding
import androidx.activity.result.ActivityResultCallback

/**
 * A `kind` and `target` that don't match end in a ClassCastException at the first cast. The
 * secondary constructors fix the kind for their target: 8 for a wrapped z_2, 26 for the thread
 * pool and 24 for the float/vector object; the others take the kind from the caller.
 */
class MultiTypeCallback(var target: Any?, val kind: Int) : ResultCallback, ListResultListener,
    ClickHandler, y_2, ActivityResultCallback<ActivityResult>, ConfirmListener, BiddingTokenCallback, Provider<Any>, V_2,
    OnCompleteListener<Any?> {

    constructor(kind: Int, flag: Boolean) : this(null, kind)

    constructor(encodedParametersBuilder: z_2) : this(encodedParametersBuilder, 8)

    /**
     * Kind 9 gets an H.d_2 built over a 16-slot array of s_2. Every other kind gets an empty
     * LinkedHashMap, which is the type `buildPointerEvent` casts `target` to.
     */
    constructor(kind: Int) : this(
        if (kind == 9) H.d_2(arrayOfNulls<s_2>(16)) else LinkedHashMap<Any?, Any?>(),
        kind
    )

    /**
     * With zero core threads and a SynchronousQueue, each task is handed straight to a thread. A
     * new thread is created whenever none is idle, up to Int.MAX_VALUE, and idle threads end after
     * 60 seconds.
     */
    constructor(threadFactory: java.util.concurrent.ThreadFactory) : this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory),
        26
    )

    /**
     * The j8.n_2 gets its `n` set to a U_2 of the value and vector when a vector is given,
     * otherwise to the g_2 built from the value alone. The four j8.n_2 overrides below forward to
     * this object.
     */
    constructor(value: Float, vector: l_2?) : this(
        j8.n_2().also {
            it.n = if (vector != null) U_2(value, vector) else com.moloco.sdk.internal.services.bidtoken.g_2(value)
        },
        24
    )

    /**
     * The name goes through jb.c_2.f with `false` and every value with `true`, in iteration order,
     * before both are handed to the wrapped z_2.
     */
    override fun f(name: String, values: Iterable<String>) {
        val cname = jb.c_2.f(name, false)
        val cvalues = values.map { jb.c_2.f(it, true) }
        (target as z_2).f(cname, cvalues)
    }

    /**
     * Returns null when the wrapped lookup has no entry; otherwise each stored value is mapped
     * through jb.c_2.e(it, 0, 0, 11).
     */
    override fun g(name: String): List<String>? {
        val cname = jb.c_2.f(name, false)
        return (target as z_2).g(cname)?.map { jb.c_2.e(it, 0, 0, 11) }
    }

    override fun a(): Set<String> {
        return (com.facebook.appevents.m_2.g(target as z_2) as m_2).a()
    }

    /**
     * Reads `n` from the J.e_2 target and wraps it in a new r8.l_2 on every call, so two calls
     * return two separate instances.
     */
    override fun get(): Any {
        val n = (target as J.e_2).n as c8.b_2
        return r8.l_2(n)
    }

    /**
     * This and the next three overrides pass their arguments unchanged to `target`, so they work
     * only when `target` is a j8.n_2, as the float/vector constructor sets up.
     */
    override fun m(
        initialValue: l_2,
        targetValue: l_2,
        initialVelocity: l_2,
    ): l_2 {
        return (target as j8.n_2).m(initialValue, targetValue, initialVelocity)
    }

    override fun h(
        playTimeNanos: Long,
        initialValue: l_2,
        targetValue: l_2,
        initialVelocity: l_2,
    ): l_2 {
        return (target as j8.n_2).h(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun j(
        playTimeNanos: Long,
        initialValue: l_2,
        targetValue: l_2,
        initialVelocity: l_2,
    ): l_2 {
        return (target as j8.n_2).j(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun k(
        initialValue: l_2,
        targetValue: l_2,
        initialVelocity: l_2,
    ): Long {
        return (target as j8.n_2).k(initialValue, targetValue, initialVelocity)
    }

    companion object {
        /**
         * The walk is depth-first and pre-order. A node whose g0 is 3, with e0 and d0 false and L
         * true, first runs each pending entry, calling h on the entry's `u` with its `n`. Then the
         * node's b0 is cleared and each child from l() is visited in index order. Recursion depth
         * equals tree depth.
         */
        fun processTree(s: s_2) {
            if (s.g0 == 3 && !s.e0 && !s.d0 && s.L) {
                val pending = s.a0
                if (pending != null) {
                    val pendingCount = pending.v
                    // A do-while runs its body at least once, so this count check is what keeps an
                    // empty pending list from reading index 0. Only the first `v` slots of the
                    // backing array are read.
                    if (pendingCount > 0) {
                        val entries = pending.n
                        var entryIndex = 0
                        do {
                            val entry = entries[entryIndex] as Ob.l_2
                            (entry.u as p_2).h(entry.n as j0.k_2)
                        } while (++entryIndex < pendingCount)
                    }
                }
            }
            // b0 is cleared on every visited node, whether or not its pending entries ran.
            s.b0 = false
            val children = s.l()
            val length = children.v
            // Same guard as for pending entries: with no children, the do-while must not run.
            if (length > 0) {
                val array = children.n

                var i = 0
                do {
                    processTree(array[i] as s_2)
                    i++
                } while (i < length)
            }

        }

        /**
         * The platform's name-based guess comes first, and the table below is used only when that
         * returns null. The result is never null. "README" has no dot, and "dir.v2/file" yields
         * the extension "v2/file", which the table doesn't hold, so both end as text/plain.
         */
        fun getMimeType(str: String): String { // 获取文件的类型
            var type = URLConnection.guessContentTypeFromName(str)
            if (type == null) {
                val index = str.lastIndexOf('.')
                if (index != -1) {
                    // The extension is lowercased, so "Song.MP3" matches "mp3" and maps to
                    // audio/mpeg. "a.tar.gz" takes only the text after the last dot, "gz", and
                    // gives application/gzip.
                    val extension = str.substring(index + 1).lowercase()
                    type = when (extension) {
                        "html", "htm", "shtml", "shtm", "ehtml" -> "text/html"
                        "xhtml", "xht", "xhtm" -> "application/xhtml+xml"
                        "xml" -> "text/xml"
                        "css" -> "text/css"
                        "js", "mjs" -> "application/javascript"
                        "pdf" -> "application/pdf"
                        "gz", "tgz" -> "application/gzip"
                        "woff" -> "application/font-woff"
                        "jpeg", "jpg", "jfif", "pjpeg", "pjp" -> "image/jpeg"
                        "webp" -> "image/webp"
                        "png" -> "image/png"
                        "bmp" -> "image/bmp"
                        "gif" -> "image/gif"
                        "svg", "svgz" -> "image/svg+xml"
                        "tif", "tiff" -> "image/tiff"
                        "ico" -> "image/x-icon"
                        "mp3" -> "audio/mpeg"
                        "flac" -> "audio/flac"
                        "oga", "ogg", "opus" -> "audio/ogg"
                        "wav" -> "audio/wav"
                        "m4a" -> "audio/x-m4a"
                        "mp4", "m4v" -> "video/mp4"
                        "webm" -> "video/webm"
                        "ogv", "ogm" -> "video/ogg"
                        "mpg", "mpeg" -> "video/mpeg"
                        "zip" -> "application/zip"
                        "json" -> "application/json"
                        "wasm" -> "application/wasm"
                        "mht", "mhtml" -> "multipart/related"
                        "apng" -> "image/apng"
                        else -> null
                    }
                }
            }
            if (type == null) {
                type = "text/plain"
            }
            return type
        }
    }

    /**
     * Any kind not matched by the branches below, not only one value, falls to the final else,
     * which expects a LocalPlaylistFragment.
     */
    override fun onSuccess(it: Any?) {
        if (kind == 0) {
            (target as SongPlaylistAdapter).loadingView.stop()
            (target as SongPlaylistAdapter).loadingView.visibility = View.GONE
            val commonResponse = it as PlaylistPage
            val items = commonResponse.items
            // New items are appended, and the adapter refreshed, only when the page has any. The
            // continuation token and the isLoading flag are updated in either case, so an empty
            // page still stores its (possibly null) token.
            if (items != null && items.size > 0) {
                (target as SongPlaylistAdapter).items.addAll(commonResponse.items)
                (target as SongPlaylistAdapter).refresh()
            }
            (target as SongPlaylistAdapter).continuationToken = commonResponse.continuation
            (target as SongPlaylistAdapter).isLoading = false
        } else if (kind == 10) {
            ((target as FragmentAdwinBinding).loadingLayout as PAGView).stop()
            ((target as FragmentAdwinBinding).loadingLayout as PAGView).visibility = View.GONE
        } else if (kind == 13) {
            (target as DetailListPage).adapter.setItems(it as List<*>)
        } else if (kind == 15) {
            (target as PlaylistSubFragment).binding.emptyView.stop()
            (target as PlaylistSubFragment).binding.emptyView.visibility = View.GONE
            // The page token is saved before the items are appended and the adapter notified.
            val commonResponse = it as PlaylistPage
            (target as PlaylistSubFragment).pageToken = commonResponse.continuation
            (target as PlaylistSubFragment).songAdapter.items.addAll(commonResponse.items)
            (target as PlaylistSubFragment).songAdapter.notifyDataChanged()
        } else if (kind == 16) {
            // The new title is written to the toolbar, the playlist model and the header
            // description, so all three show the same name.
            val page = (target as PlaylistMenuClickListener).fragment
            val title = it as String
            page.binding.toolbarTitle.text = title
            page.playlist.name = title
            page.binding.headerDescription.text = title
        } else {
            val list = it as List<*>?
            val page = target as LocalPlaylistFragment
            // A null or empty list shows the header ad container, sets the count to 0 and leaves
            // the adapter's data as it was. A list of 5 hides the container, loads the adapter and
            // formats total_music_count with 5.
            if (list != null && list.size > 0) {
                ((page.binding.headerAd as AdDispatcher).target as LinearLayout).visibility = View.GONE
                page.adapter.setData(list)
                (page.binding.subtitleText as AppCompatTextView).text =
                    page.getString(R.string.total_music_count, list.size)
            } else {
                ((page.binding.headerAd as AdDispatcher).target as LinearLayout).visibility = View.VISIBLE
                (page.binding.subtitleText as AppCompatTextView).text =
                    page.getString(R.string.total_music_count, 0)
            }
        }
    }

    /**
     * Only kinds 0, 10 and 15 react to errors; any other kind does nothing here.
     */
    override fun onError(it: Throwable?) {
        if (kind == 0) {
            (target as SongPlaylistAdapter).isLoading = false
            (target as SongPlaylistAdapter).loadingView.stop()
            (target as SongPlaylistAdapter).loadingView.visibility = View.GONE
            (target as SongPlaylistAdapter).refresh()
        } else if (kind == 10) {
            ((target as FragmentAdwinBinding).loadingLayout as PAGView).stop()
            ((target as FragmentAdwinBinding).loadingLayout as PAGView).visibility = View.GONE
            ((target as FragmentAdwinBinding).webView as WebView).visibility = View.INVISIBLE
            ((target as FragmentAdwinBinding).retryLayout as LinearLayoutCompat).visibility = View.VISIBLE
        } else if (kind == 15) {
            (target as PlaylistSubFragment).binding.emptyView.stop()
            (target as PlaylistSubFragment).binding.emptyView.visibility = View.GONE
            (target as PlaylistSubFragment).songAdapter.refresh()
        }
    }

    /**
     * The token, null included, goes unchanged to SignalCallbacks.onSuccess.
     */
    override fun onBiddingTokenCollected(p0: String?) {
        (target as SignalCallbacks).onSuccess(p0)
    }

    /**
     * A resultCode of 0 is Activity.RESULT_CANCELED, so the ad refresh runs only when the launched
     * activity was cancelled. The code is logged first in every case.
     */
    override fun onActivityResult(p0: ActivityResult?) {
        Log.i("AppDebug", "ResultCode = ${p0!!.resultCode}")
        if (p0.resultCode == 0) {
            (target as PlaylistFragment).refreshAd()
        }
    }

    /**
     * Kind 17 shows the SearchFragment's empty layout only for a list of size 0. Other kinds show
     * the empty view only for a non-null empty list; a null or non-empty list triggers
     * `loader?.load()`, which does nothing when there is no loader.
     */
    override fun onListResult(data: ArrayList<Any?>?) {
        if (kind == 17) {
            if (data!!.size == 0) {
                (((target as SearchFragment).binding.third as d_2).value as LinearLayout).visibility =
                    View.VISIBLE
            } else {
                (((target as SearchFragment).binding.third as d_2).value as LinearLayout).visibility =
                    View.GONE
            }
        } else {
            if (data != null && data.size == 0) {
                (((target as RefreshableListPage).binding.emptyView as EmptyLayoutBinding).root as LinearLayout).visibility =
                    View.VISIBLE
            } else {
                (target as RefreshableListPage).loader?.load()
            }
        }
    }

    /**
     * Kinds 2 to 5 act on the clicked holder's music and do nothing when it is null. Kind 2 calls
     * removeDownload, resets the icon and shows resume_song. Kinds 3 to 5 call removeDownloadTask,
     * show play_song and end the holder's rotation animator, if any. Every other kind runs the
     * reward-ad flow for a VerifyFragment.
     */
    override fun onConfirm() {
        if (kind == 2) {
            if ((target as ArtistSongHolder).music != null) {
                DbController.getInstance()
                DownloadUtils.removeDownload((target as ArtistSongHolder).music)
                ((target as ArtistSongHolder).binding.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.playplay)
                ToastUtils.showToastResource(R.string.resume_song)
            }
        } else if (kind == 3) {
            val musicData = (target as ArtistHeaderHolder).music
            if (musicData != null) {
                DownloadUtils.removeDownloadTask(musicData)
                ToastUtils.showToastResource(R.string.play_song)
                (target as ArtistHeaderHolder).rotationAnimator?.end()
            }
        } else if (kind == 4) {
            val musicData = (target as SearchMusicHolder).music
            if (musicData != null) {
                DownloadUtils.removeDownloadTask(musicData)
                ToastUtils.showToastResource(R.string.play_song)
                (target as SearchMusicHolder).rotateAnimator?.end()
            }
        } else if (kind == 5) {
            val musicData = (target as SearchMusicHolder4).music
            if (musicData != null) {
                DownloadUtils.removeDownloadTask(musicData)
                ToastUtils.showToastResource(R.string.play_song)
                (target as SearchMusicHolder4).rotateAnimator?.end()
            }
        } else {
            val page = target as VerifyFragment
            // When the reward ad is loaded it is shown now. Otherwise a spinner runs while
            // loading, and `DispatchRunnable` is posted to run 3000 ms later with the animator.
            if (AdManager.getInstance().rewardAdLoader != null && AdManager.getInstance().rewardAdLoader!!.isLoaded) {
                val manager = AdManager.getInstance()
                // The AdViewHandler for the page, built with 10, is wrapped in an AdStateHandler
                // with the manager and 2, and that wrapper is passed to showAd2.
                val listener = AdViewHandler(page, 10)
                val rewardAd = manager.rewardAdLoader
                // The loader is read again before showing, so a loader gone or unloaded since the
                // outer check is skipped.
                if (rewardAd != null && rewardAd.isLoaded) {
                    rewardAd.showAd2("setting_reward_ad", AdStateHandler(manager, listener, 2))
                }
            } else {
                // A new reward load starts only when there is no loader, or the loader is neither
                // loading nor loaded, so repeated confirms during a load don't start a second one.
                if (AdManager.getInstance().rewardAdLoader == null ||
                    !AdManager.getInstance().rewardAdLoader!!.isLoading && !AdManager.getInstance().rewardAdLoader!!.isLoaded
                ) {
                    AdManager.getInstance().loadSettingRewardAd()
                }
                (page.binding.loadingLayout as LinearLayoutCompat).visibility = View.VISIBLE
                // Rotating from 0 to 359 degrees over 1000 ms, with infinite repeats and a linear
                // interpolator, turns the icon about once per second at a steady speed until the
                // animator is stopped.
                val rotationAnimator =
                    ObjectAnimator.ofFloat(page.binding.loadingIcon as AppCompatImageView, "rotation", 0f, 359f)
                rotationAnimator.repeatCount = ObjectAnimator.INFINITE
                rotationAnimator.duration = 1000
                rotationAnimator.interpolator = LinearInterpolator()
                rotationAnimator.start()
                (page.binding.root as ConstraintLayout).postDelayed(
                    DispatchRunnable(2, this, rotationAnimator),
                    3000
                )
            }
        }
    }

    override fun onItemClick(it: Int) {
        // Kind 7 ignores position -1 and a null item list. For a valid position it sets the
        // player's playlist starting at that index, refreshes the adapter, logs the clicked item,
        // opens the play control and asks for the play interstitial.
        if (kind == 7) {
            if ((target as AlbumDetailFragment).adapter.items != null && it != -1) {
                PlayManager.getInstance().setPlaylist(
                    it, (target as AlbumDetailFragment).adapter.items as List<MusicData>
                )
                (target as AlbumDetailFragment).adapter.refresh()
                (target as AlbumDetailFragment).logAlbumEvent(
                    (target as AlbumDetailFragment).adapter.items.get(it) as MusicData
                )
                ((target as AlbumDetailFragment).getActivity() as MainActivity).showVerifyPlayControlFragment()
                // The interstitial is requested after the playlist and UI are updated, with a new
                // AdCallback(0) each time.
                AdManager.getInstance().showPlayAd("play_interstitial_ad", AdCallback(0))
            }
        } else {
            // Every other kind opens a LocalMusicFragment. Its arguments carry the section number
            // and the clicked list item, which must be Parcelable to pass the cast.
            val contentSubFragment = LocalMusicFragment()
            val bundle = Bundle()
            bundle.putInt(
                java.lang.String.valueOf("section_number"), (target as SectionFragment).sectionNumber
            )
            bundle.putParcelable(
                java.lang.String.valueOf("music_data"),
                (target as SectionFragment).listAdapter.items.get(it) as Parcelable
            )
            // The arguments are set before showFragment, so the new fragment finds both keys when
            // it starts.
            contentSubFragment.arguments = bundle
            ((target as SectionFragment).getActivity() as VerifyActivity).showFragment(
                contentSubFragment,
                "VerifyContentSubFragment"
            )
        }
    }

    /**
     * Walks the descriptor bytes as tag, length and body. The formats default to the list held in
     * `target` and are replaced by a new list for each descriptor with tag 134, so when several
     * appear, the last one wins.
     */
    fun buildClosedCaptionFormats(esInfo: TsPayloadReader.EsInfo): List<*> {
        val data = ParsableByteArray(esInfo.descriptorBytes)
        var formats: List<*> = target as ImmutableList<*>
        while (data.bytesLeft() > 0) {
            val descriptorTag = data.readUnsignedByte()
            val descriptorLength = data.readUnsignedByte()
            // The next position is taken before the body is read, so the setPosition at the end of
            // the loop skips any body bytes left unread, whatever the tag.
            val nextDescriptorPosition = data.position + descriptorLength
            if (descriptorTag == 134) {
                val captionFormats = ArrayList<Format>()
                formats = captionFormats
                // Only the low 5 bits count, so at most 31 services are read; a byte of 0xE3 gives
                // 3.
                val serviceCount = data.readUnsignedByte() and 0x1f
                for (serviceIndex in 0 until serviceCount) {
                    val language = data.readString(3, Charsets.UTF_8)
                    val serviceFlags = data.readUnsignedByte()
                    // Flags of 0xC2 set the top bit, giving cea-708 with channel 0xC2 & 0x3F = 2.
                    // Flags of 0x41 leave it clear, giving cea-608 on channel 1.
                    val isDigital = (serviceFlags and 0x80) != 0
                    val channel: Int
                    val mimeType: String
                    if (isDigital) {
                        channel = serviceFlags and 0x3f
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    // For 708 services, bit 0x40 of this byte picks the single-byte initialization
                    // data, [1] when set and [0] when clear. The byte after it is skipped, and 608
                    // services get no initialization data.
                    val extraFlags = data.readUnsignedByte().toByte()
                    data.skipBytes(1)
                    val initializationData = if (isDigital) {
                        Collections.singletonList(
                            if ((extraFlags.toInt() and 0x40) != 0) byteArrayOf(1) else byteArrayOf(0)
                        )
                    } else {
                        null
                    }
                    val formatBuilder = Format.Builder()
                    formatBuilder.setSampleMimeType(mimeType)
                    formatBuilder.setLanguage(language)
                    formatBuilder.setAccessibilityChannel(channel)
                    formatBuilder.setInitializationData(initializationData)
                    captionFormats.add(formatBuilder.build())
                }
            }
            data.setPosition(nextDescriptorPosition)
        }
        return formats
    }

    /**
     * `target` works as a map from pointer key to the last stored entry and persists across calls.
     * For each change, the entry saved by an earlier call supplies the previous values, with the
     * position passed through positionCalculator.u. With no entry, the change's own b and d are
     * used and previousDown is false. The result keeps the changes' order, keyed by h0.k_2 of `a`.
     */
    fun buildPointerEvent(
        event: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.b_2,
        positionCalculator: m0.p_2,
    ): m4.o_2 {
        val changes = event.u as ArrayList<*>
        val changesByPointer = LinkedHashMap<Any?, Any?>(changes.size)
        val changeCount = changes.size
        for (index in 0 until changeCount) {
            val change = changes[index] as h0.n_2
            @Suppress("UNCHECKED_CAST")
            val previousData = target as LinkedHashMap<Any?, Any?>
            val previous = previousData[h0.k_2(change.a)] as h0.m_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (previous == null) {
                previousTime = change.b
                previousPosition = change.d
                previousDown = false
            } else {
                previousPosition = positionCalculator.u(previous.b)
                previousTime = previous.a
                previousDown = previous.c
            }
            changesByPointer[h0.k_2(change.a)] = h0.l_2(
                change.a,
                change.b,
                change.d,
                change.e,
                previousTime,
                previousPosition,
                previousDown,
                change.f,
                change.h,
                change.i
            )
            // The stored entry is updated only after the result for this change is built, so the
            // result carries the state from before this call. An entry is kept while change.e is
            // true and removed otherwise.
            if (change.e) {
                previousData[h0.k_2(change.a)] = h0.m_2(change.b, change.c, change.e)
            } else {
                previousData.remove(h0.k_2(change.a))
            }
        }
        return m4.o_2(changesByPointer, event)
    }

    override fun p() {
        target as j8.n_2
    }

    /**
     * Each key of the wrapped u_3 map passes through jb.c_2.e(name, 0, 0, 15). Keys that map to
     * the same string merge into one element of the set.
     */
    override fun names(): Set<String> {
        @Suppress("UNCHECKED_CAST")
        val list = ((target as z_2).u_3 as Map<String, *>).keys.map { name ->
            jb.c_2.e(name, 0, 0, 15)
        }
        return list.toSet()
    }

    /**
     * Hands a completed Task on to the CancellableContinuation kept in `target`; a successful task
     * resumes it with task.result, null included.
     */
    override fun onComplete(task: Task<Any?>) {
        val e = task.exception
        @Suppress("UNCHECKED_CAST")
        val continuation = target as kotlinx.coroutines.CancellableContinuation<Any?>
        // The exception check comes first, so a failed task resumes with failure even if it is
        // also cancelled. A cancelled task without an exception goes to `cancel(null)` instead of
        // resuming with a result.
        if (e == null) {
            if (task.isCanceled) continuation.cancel(null) else continuation.resumeWith(Result.success(task.result))
        } else {
            continuation.resumeWith(Result.failure(e))
        }
    }
}
