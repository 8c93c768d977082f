/*
 * Bundles several independent roles in one class: n picks the role an instance plays, and u_3 and
 * v hold that role's objects, so each method works only on an instance built for its role. In role
 * 3, a() lazily resolves the persisted JSON file, d() writes an entry to it through a temp file
 * and a rename, and g() reads it back into an e8.a_2. Role 6 parses four-byte entries from an r_2
 * into its v_2 extractor, and roles 12, 13 and the default hand collect() to a source flow. The
 * remaining overrides handle Glide decode callbacks, list-item clicks that open screens and log
 * analytics, and Mintegral init results forwarded to a mediation callback.
 */
package com.moloco.sdk.internal.publisher.nativead.model

import M2.I_2
import M6.r_2
import M6.w_2
import app.listener.ClickHandler
import analytics.Analytics
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import ads.callback.AdViewHandler
import detail.SearchDetailFragment
import music.tzh.zzyy.weezer.bean.AlbumData
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.mbridge.msdk.MBridgeSDK
import com.mbridge.msdk.out.SDKInitStatusListener
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import i6.s_2
import i6.t_2
import i6.v_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import media.MusicType
import music.tzh.zzyy.weezer.bean.MusicArtistData
import music.tzh.zzyy.weezer.bean.YoutubeMusicData
import music.tzh.zzyy.weezer.bean.YoutubeSearchData
import music.tzh.zzyy.weezer.ui.MainActivity
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.flow.onStart
import r8.H_2
import search.SearchFragment
import search.SearchSubFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared implementation of several unrelated roles; [n] selects the role and
 * [u_3] and [v] hold the objects that role works on.
 */
open class g_2 : Downsampler.DecodeCallbacks, s_2, ClickHandler, SDKInitStatusListener, Flow<Any?> {

    @JvmField
    val n: Int

    /**
     * Role-dependent slot: the lazily created File in role 3, the 4-byte bit reader in role 6, the
     * start action in role 12, the source flow in role 13, the list or artist data for clicks, the
     * Context for onInitSuccess and the buffered stream for onObtainBounds.
     */
    @JvmField
    var u_3: Any? = null

    /**
     * Companion slot to u_3: the app object in role 3, the extractor in role 6, the upstream flow
     * in role 12, the extra argument passed to E.f_2 in collect, the click owner, the
     * InitializationCompleteCallback, or the ExceptionPassthroughInputStream read by
     * onDecodeComplete.
     */
    @JvmField
    var v: Any? = null

    constructor(n: Int) {
        this.n = n
    }

    constructor(n: Int, u_3: Any?, v: Any?) {
        this.n = n
        this.u_3 = u_3
        this.v = v
    }

    /**
     * Takes the same three values as the constructor above but stores its first argument in v
     * rather than u_3, so callers must match this order.
     */
    constructor(adapter: Any?, u_3: Any?, n: Int) {
        this.n = n
        v = adapter
        this.u_3 = u_3
    }

    /**
     * Fixes the role to 1, keeping the click-through URL in u_3 and the list of tracking URLs in
     * v.
     */
    constructor(clickThroughUrl: String, clickTrackingUrls: List<*>) {
        n = 1
        u_3 = clickThroughUrl
        v = clickTrackingUrls
    }

    /**
     * Role 10 starts with an empty AtomicReference in u_3 and the result of r.e_2(0) in v.
     */
    constructor() {
        n = 10
        u_3 = AtomicReference<Any?>()
        v = r.e_2(0)
    }

    constructor(app: u7.e_2) {
        n = 3
        v = app
    }

    constructor(action: suspend FlowCollector<Any?>.() -> Unit, upstream: Flow<Any?>) {
        n = 12
        u_3 = action
        v = upstream
    }

    /**
     * Role 6 gets a fresh 4-byte buffer wrapper in u_3, which b() refills for every entry it
     * reads.
     */
    constructor(extractor: v_2) {
        n = 6
        v = extractor
        u_3 = D2.g_2(ByteArray(4), 4, 3, 0.toByte())
    }

    /**
     * Builds the File on first use with double-checked locking, so concurrent first callers create
     * it once and later calls return the cached u_3 without locking. It is valid only in role 3,
     * because v is cast to u7.e_2.
     */
    fun a(): File {
        if (u_3 == null) {
            synchronized(this) {
                if (u_3 == null) {
                    val app = v as u7.e_2
                    app.a()
                    val filesDir = app.a.filesDir
                    // The name puts app.d() between the fixed prefix and .json, so apps whose d()
                    // differs use separate files.
                    val name = "PersistedInstallation." + (v as u7.e_2).d() + ".json"
                    u_3 = File(filesDir, name)
                }
            }
        }
        return u_3 as File
    }

    /**
     * Reads entries only when the first t() value is 0 and the second has bit 0x80 set; otherwise
     * nothing is consumed past those two reads.
     */
    override fun b(parser: r_2) {
        if (parser.t() == 0 && (parser.t() and 0x80) != 0) {
            parser.F(6)
            // Each entry is four bytes, so the entry count is parser.a() divided by 4 using
            // integer division; for example, 13 gives 3 entries.
            val numPrograms = parser.a() / 4
            for (i in 0 until numPrograms) {
                val bits = u_3 as D2.g_2
                parser.e(bits.b, 0, 4)
                bits.r(0)
                // Each 32-bit entry holds a 16-bit number, 3 skipped bits and a 13-bit field,
                // which is read as a pid only when the number is nonzero.
                val programNumber = bits.i(16)
                bits.u(3)
                if (programNumber == 0) {
                    bits.u(13)
                } else {
                    val pid = bits.i(13)
                    val extractor = v as v_2
                    // Only a pid not already in extractor.e gets a new t_2 and increments
                    // extractor.k, so a repeated pid is registered once.
                    if (extractor.e.get(pid) == null) {
                        extractor.e.put(pid, t_2(A2.l_2(extractor, pid)))
                        extractor.k++
                    }
                }
            }
            (v as v_2).e.remove(0)
        }
    }

    /**
     * Has an empty body, so calls to it have no effect.
     */
    override fun c(adjuster: w_2, output: Y5.m_2, generator: I_2) {}

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (n) {
            12 -> {
                // Runs the start action on a safe collector, then forwards to the upstream flow
                // (kotlinx's onStart operator).
                (v as Flow<Any?>).onStart(u_3 as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            }
            // Role 13 collects the flow in u_3 through E.f_2(4, collector, v); any other role
            // except 12 collects the f2.j in u_3 through E.f_2(6, collector, v as H_2).
            13 -> (u_3 as Flow<Any?>).collect(E.f_2(4, collector, v))
            else -> (u_3 as f2.j).collect(E.f_2(6, collector, v as H_2))
        }
    }

    /**
     * Serializes the entry to JSON, writes it to a temp file in filesDir, then renames that file
     * onto a(), so the stored file is replaced in a single rename. JSON and IO failures are caught
     * and dropped, so a failed save leaves the previous file in place and reports nothing.
     */
    fun d(entry: e8.a_2) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.a)
            // Status is stored as the number u.e_2.d returns for entry.b, and g() maps it back
            // through u.e_2.e(5).
            json.put("Status", u.e_2.d(entry.b))
            json.put("AuthToken", entry.c)
            json.put("RefreshToken", entry.d)
            json.put("TokenCreationEpochInSecs", entry.f)
            json.put("ExpiresInSecs", entry.e)
            json.put("FisError", entry.g)
            val app = v as u7.e_2
            app.a()
            val tempFile = File.createTempFile(
                "PersistedInstallation",
                "tmp",
                app.a.filesDir
            )
            val out = FileOutputStream(tempFile)
            out.write(json.toString().toByteArray(charset("UTF-8")))
            out.close()
            if (!tempFile.renameTo(a())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * If the wrapped stream recorded an exception during decoding, the bitmap goes back to the
     * pool before the exception is rethrown; with no exception, this method does nothing.
     */
    override fun onDecodeComplete(pool: BitmapPool, bitmap: Bitmap?) {
        val exception = (v as ExceptionPassthroughInputStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    override fun onObtainBounds() {
        val stream = u_3 as RecyclableBufferedInputStream
        // Sets the stream's mark limit to its buffer size, under the stream's own lock.
        stream.fixMarkLimit()
    }

    /**
     * Reads the whole file from a() in 16384-byte chunks and parses it. A missing, unreadable or
     * malformed file yields an empty JSONObject, so every field falls back to its default: null
     * strings, 0 numbers and status 0.
     */
    fun g(): e8.a_2 {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(a()).use { input ->
                while (true) {
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    out.write(buffer, 0, read)
                }
                JSONObject(out.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        val fid = json.optString("Fid", null)
        val status = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        // The stored status indexes the array from u.e_2.e(5). A value outside its bounds throws
        // ArrayIndexOutOfBoundsException, and an element of 0 throws just below.
        val registrationStatus = u.e_2.e(5)[status]
        if (registrationStatus == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing = if (registrationStatus == 0) {
            " registrationStatus"
        } else {
            ""
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return e8.a_2(
            fid,
            registrationStatus,
            authToken,
            refreshToken,
            expiresInSecs,
            tokenCreationEpochInSecs,
            fisError
        )
    }

    /**
     * With n 7, the click picks a song from the artist data's list; every other role picks a row
     * from the search results list. A null list makes the click a no-op, and the position must lie
     * within the list.
     */
    override fun onItemClick(position: Int) {
        when (n) {
            7 -> {
                val artistData = u_3 as MusicArtistData?
                if (artistData != null) {
                    val fragment = (v as app.player.sheet.ResultHandler).payload as detail.ArtistDetailFragment
                    val data = artistData.songs[position] as YoutubeMusicData
                    val ordinal = data.type.ordinal
                    val source = fragment.sourcePage
                    // Ordinals 1 and 3 open the artist sub-screen and 9 opens the album page. Every
                    // other type does nothing.
                    if (ordinal != 1 && ordinal != 3) {
                        if (ordinal == 9) {
                            // The album page takes an AlbumData built from the section's id, title and cover.
                            val albumData = AlbumData()
                            // Uses browseId and falls back to id only when browseId is null.
                            albumData.setId(data.browseId ?: data.id)
                            albumData.setTitle(data.title)
                            albumData.setThumbnail(data.thumbnail)
                            (fragment.activity as MainActivity).openAlbumFragment(albumData, source)
                        }
                    } else {
                        val subFragment = SearchDetailFragment()
                        subFragment.subscription = AdViewHandler(subFragment, 5)
                        // The new screen carries over the artist fragment's sourcePage.
                        subFragment.sourcePage = source
                        val bundle = Bundle()
                        bundle.putParcelable("Search.music.data", data)
                        subFragment.arguments = bundle
                        (fragment.activity as MainActivity).addFragment(subFragment, "artist_sub_fragment_tag")
                    }
                }
            }
            else -> {
                val results = u_3 as List<*>?
                if (results != null) {
                    val fragment =
                        (v as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j).target as SearchFragment
                    val data = results[position] as YoutubeSearchData
                    val ordinal = data.type.ordinal
                    // Ordinals 1 and 5 fall through to the sub-screen, 3 switches to tab 1, and 9
                    // opens the album page. All others are ignored.
                    if (ordinal != 1) {
                        if (ordinal == 3) {
                            // Ordinal 3 is logged as video and only calls showTab(1, false),
                            // opening no screen.
                            fragment.showTab(1, false)
                            Analytics.logEvent("search_result_click", "video")
                            return
                        }
                        if (ordinal != 5) {
                            if (ordinal != 9) {
                                return
                            }
                            val albumData = AlbumData()
                            // Unlike the artist branch, this album id is data.id with no browseId
                            // fallback, and the source is the fixed value "search".
                            albumData.setId(data.id)
                            albumData.setTitle(data.title)
                            albumData.setThumbnail(data.thumbnail)
                            val activity = fragment.activity as MainActivity
                            activity.openAlbumFragment(albumData, "search")
                            Analytics.logEvent("search_result_click", "album")
                            return
                        }
                    }
                    // Reached for ordinals 1 and 5; the item travels to the sub-screen as a
                    // Parcelable under "Search.music.data".
                    val subFragment = SearchSubFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("Search.music.data", data)
                    subFragment.arguments = bundle
                    (fragment.activity as MainActivity).addFragment(subFragment, "Search_sub_fragment_tag")
                    // Only MusicType.audio is logged as song; every other type that reaches here
                    // is logged as playlist.
                    if (data.type == MusicType.audio) {
                        Analytics.logEvent("search_result_click", "song")
                    } else {
                        Analytics.logEvent("search_result_click", "playlist")
                    }
                }
            }
        }
    }

    /**
     * Wraps the failure in an AdError with code 105 and domain com.mbridge.msdk, passes its
     * message to the mediation callback, then logs the full error under the adapter's tag.
     */
    override fun onInitFail(message: String?) {
        val error = AdError(105, message, "com.mbridge.msdk")
        (v as InitializationCompleteCallback).onInitializationFailed(error.message)
        Log.w(MintegralMediationAdapter.TAG, error.toString())
    }

    /**
     * The COPPA flag is true only when the global request configuration sets child-directed
     * treatment to true; unset or false both give false. It is applied to the shared MBridgeSDK
     * with the Context from u_3 before success is reported.
     */
    override fun onInitSuccess() {
        val sdk: MBridgeSDK = MintegralMediationAdapter.u
        val boolean =
            (MobileAds.getRequestConfiguration().tagForChildDirectedTreatment == RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
        sdk.setCoppaStatus(u_3 as Context, boolean)
        (v as InitializationCompleteCallback).onInitializationSucceeded()
    }
}
