package app.ads.core

import app.dialog.ConfirmListener
import adcallbacks.NativeAdClickListener
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.Subtitle
import com.android.billingclient.api.p_2
import com.facebook.appevents.k_2
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig
import com.google.android.gms.internal.play_billing.zzco
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import app.music.parser.MusicDetailParser
import crash.CrashUtils
import app.storage.FileStore
import app.music.task.DownloadUtils
import com.grack.nanojson.JsonParserException
import eventlog.TrackedEvent
import download.core.HandlerExecutor
import java.io.File
import java.io.FileInputStream
import java.util.HashMap
import java.util.HashSet
import com.grack.nanojson.JsonObject
import music.tzh.zzyy.weezer.R
import music.tzh.zzyy.weezer.ad.FullNativeAdActivity
import music.tzh.zzyy.weezer.bean.keep.MusicData
import org.json.JSONObject
import jsonpath.JsonPathUtils
import app.music.player.PlaylistMenuClickListener
import app.util2.ToastUtils

class AdDispatcher(val kind: Int) : Subtitle, TrackedEvent
    , NativeAdClickListener,
    ConfirmListener, AdShowListener {

    @JvmField
    var target: Any? = null

    // The kind selects which members apply. Each member casts the target to the type it expects.
    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    constructor(fileStore: FileStore) : this(14) {
        // readCachedSettings reads this file.
        target = File(fileStore.directory, "com.crashlytics.settings.json")
    }

    constructor(handler: Handler) : this(4) {
        target = HandlerExecutor(handler, 0)
    }

    constructor(context: Context) : this(27) {
        target = k_2(context, null)
    }

    fun getSameInterval(): Int {
        try {
            // A missing key, a non-JsonObject target or a null target all yield the default of 180.
            return  (target as JsonObject).getInt("sameInterval",180)
        }catch (e:Exception){
            Log.e("mixad", e.message,e)
            return 180
        }
    }

    fun getShowCount(): Int {
        try {
            return  (target as JsonObject).getInt("showCount",50)
        }catch (e:Exception){
            Log.e("mixad", e.message,e)
            return 50
        }
    }

    fun getOpenIvTime(): Int {
        try {
                return (target as JsonObject).getInt("openivtime", 30)
        }catch (e:Exception){
            Log.e("mixad", e.message,e)
            return 30
        }
    }

    override fun onConfirm() {
        when(kind){
            17->{
                val listener = target as PlaylistMenuClickListener
                val musicData: MusicData? = listener.music
                if (musicData != null) {
                    DownloadUtils.removeDownload(musicData)
                    // Only playlist type 3 also drops the row at the listener's index and
                    // refreshes the list.
                    if (listener.playlist.sortOrder == 3) {
                        val callback = listener.callback
                        if (callback != null) {
                            callback.removeItem(listener.index)
                            callback.refresh()
                        }
                    }
                    // The toast and dismissal happen only when there was music to remove.
                    ToastUtils.showToastResource(R.string.delete_success)
                    listener.bottomSheet.dismiss()
                }
            }
            else->{
                val moreMenuClickListener = target as app.music.player.MoreMenuClickListener
                // Delegates to the holder only when music data is present.
                if (moreMenuClickListener.musicData != null) {
                    val holder = moreMenuClickListener.holder as ConfirmListener
                   holder.onConfirm()
                }
            }
        }
    }

    override fun onAdShowFailed(molocoAdError:MolocoAdError) {
        MolocoLogger.debug(
            "AdShowListenerTrackerImpl",
            "onAdShowFailed: $molocoAdError"
        )
        // The target may be null. The event is always logged, and forwarded only when a listener
        // is set.
        val listener: AdShowListener? = target as InterstitialAdShowListener?
        listener?.onAdShowFailed(molocoAdError)
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        MolocoLogger.debug(
            "AdShowListenerTrackerImpl",
            "onAdShowSuccess: $molocoAd"
        )
        val listener: AdShowListener? = target as InterstitialAdShowListener?
        listener?.onAdShowSuccess(molocoAd)
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        MolocoLogger.debug(
            "AdShowListenerTrackerImpl",
            "onAdClicked: $molocoAd"
        )
        val listener: AdShowListener? = target as InterstitialAdShowListener?
        listener?.onAdClicked(molocoAd)

    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        MolocoLogger.debug(
            "AdShowListenerTrackerImpl",
            "onAdHidden: $molocoAd"
        )
            val listener: AdShowListener? = target as InterstitialAdShowListener?
            listener?.onAdHidden(molocoAd)
    }

    override fun onAdClicked() {

        // A click shows the close icon and hides both hint views.
        val activity =target as FullNativeAdActivity
        (activity.binding.closeIcon as AppCompatImageView).setVisibility(View.VISIBLE)
        (activity.binding.hintText as AppCompatTextView).setVisibility(View.GONE)
        (activity.binding.hintIcon as AppCompatImageView).setVisibility(View.GONE)
    }


    fun validateAndStoreProducts(list:ArrayList<*>) {
        if (list.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val hashSet = HashSet<Any?>()
        for (element in list) {
            val product = element as p_2
            // "play_pass_subs" is left out of the type check, so it may accompany one other
            // product type.
            if ("play_pass_subs" != product.b) {
                hashSet.add(product.b)
            }
        }
        // More than one distinct remaining type throws. An empty list has already thrown above.
        if (hashSet.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // The target is replaced only after both checks pass.
        target = zzco.zzk(list)
    }

    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val settingsFile = target as File
            // A missing file is a normal case and returns null without an error log.
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(settingsFile)
            val content = CrashUtils.streamToString(stream)
            return JSONObject(content)
        } catch (exception: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", exception)
            return null
        } finally {
            CrashUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    override fun getEventTime(period: Int): Long {
        return 0
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        return -1
    }

    override fun getEventType(): String {
        return "show_ad"
    }

    override fun getParameters(): HashMap<String, Any?> {

        val hashMap = HashMap<String, Any?>()
        val networkConfig = target as NetworkConfig
        // Optional fields are omitted from the map when null, rather than stored as null.
        if (networkConfig.g() != null) {
            hashMap["ad_unit"] = networkConfig.g()
        }
        hashMap["format"] = networkConfig.i().h().getFormatString()
        hashMap["adapter_class"] = networkConfig.i().g()
        if (networkConfig.n() != null) {
            hashMap["adapter_name"] = networkConfig.n()
        }
        return hashMap
    }

    override fun getCues(timeUs: Long): List<Cue> {
        // The same cue list is returned for every time.
        @Suppress("UNCHECKED_CAST")
        return target as List<Cue>
    }

    companion object {

        @JvmField
        var primaryInstance: AdDispatcher? = null
        @JvmField
        var secondaryInstance: AdDispatcher? = null

        @JvmStatic
        fun getPrimaryInstance(): AdDispatcher {
            val instance = primaryInstance
            if (instance != null) {
                return instance
            } else {
                val mAdDispatcher = AdDispatcher(8)
                try {
                    // If parsing fails, the target stays null. The getters above then hit the cast
                    // failure and return their defaults (180, 50, 30).
                    mAdDispatcher.target = JsonPathUtils.parse(MusicDetailParser.getAdConfigJson())

                } catch (e: JsonParserException) {
                    Log.e("mixad", e.message, e)
                }
                // The instance is cached even after a parse failure, so the config is read only
                // once.
                primaryInstance = mAdDispatcher
                return mAdDispatcher
            }
        }

        @JvmStatic
        fun getSecondaryInstance(): AdDispatcher {
            val instance = secondaryInstance
            if (instance != null) {
                return instance
            } else {
                val mAdDispatcher = AdDispatcher(10)
                secondaryInstance = mAdDispatcher
                return mAdDispatcher
            }
        }

    }
}
