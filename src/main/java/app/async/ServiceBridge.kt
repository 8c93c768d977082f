/*
 * One class implements many unrelated callback and factory interfaces, and each method casts
 * target to the single type that role needs. An instance is only usable for the role whose object
 * was stored at construction; calling another role's method fails on the cast. Download callbacks
 * reset the CacheDownloader's running id and persist CacheFileInfo rows through DbController.
 * Analytics events become JSON breadcrumbs that are queued on a writer's worker, but only after
 * registerBreadcrumbWriter has stored that writer. The companion's getInstance caches one instance
 * whose target is the pv/arpu array read from remote config, and getArpuLevels turns that array
 * into ArpuLevel objects.
 */
package app.async

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.i0_2
import androidx.browser.customtabs.EngagementSignalsCallback
import androidx.work.impl.WorkDatabase_Impl
import com.android.billingclient.api.ProxyBillingActivityV2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.bumptech.glide.load.data.DataFetcher
import com.facebook.FacebookSdk
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.internal.play_billing.zze
import com.vungle.ads.BannerAdListener
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter
import ads.AdRevenueReporter
import adcallbacks.NativeAdClickListener
import arpu.ArpuLevel
import music.tzh.zzyy.weezer.db.CacheFileInfo
import app.db.DbController
import cache.CacheRepository
import collectors.CollectorAdapter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import crash.analytics.AnalyticsEventListener
import crash.breadcrumbs.BreadcrumbRegistrar
import crash.core.BreadcrumbWriter
import crash.core.LogTask
import crash.files.SessionFiles
import crash.model.ExitInfo
import crash.model.ExitInfoRecord
import crash.ndk.NativeFileProvider
import download.core.DownloadListener
import download.core.DownloadRequest2
import task.CacheDownloader
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import com.grack.nanojson.JsonArray
import com.grack.nanojson.JsonParserException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.serialization.descriptors.SerialDescriptor
import loader.ContentUriLoader
import loader.FetcherFactory
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ResourceLoader
import media.audio.AudioEventTask
import media.audio.AudioRenderer
import media.common.AudioApi29
import media.common.AudioApi32
import androidx.media3.common.AudioAttributes as AudioSettings
import androidx.media3.common.C
import androidx.media3.decoder.CryptoConfig
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.common.util.Log as MediaLog
import androidx.media3.common.util.Util
import music.tzh.zzyy.weezer.ad.FullNativeAdActivity
import org.json.JSONException
import org.json.JSONObject
import com.grack.nanojson.JsonParser
import results.ResultCallback
import serializers.CacheKey
import tabs.EngagementSignalsRemote
import task.CompletionCallback
import android.text.TextUtils
import ui.CacheTask

/** Shared implementation of many small callbacks; [type] selects the behaviour and [target] holds its state. */
open class ServiceBridge : Flow<Any?>, BreadcrumbRegistrar, AnalyticsEventListener, BannerAdListener,
    NativeAdClickListener, MaxAdRevenueListener, DownloadListener, NativeFileProvider, CompletionCallback,
    i0_2, EngagementSignalsCallback, ResultCallback, LoaderFactory, FetcherFactory {

    /**
     * Fixed at construction. Among the methods, only collect (2) and build (27) branch on it; the
     * constructors themselves set 0, 1, 10, 13 and 25.
     */
    @JvmField
    val type: Int

    /**
     * Untyped state that each method casts to what it expects. Besides the constructors,
     * registerBreadcrumbWriter and getInstance assign it later, replacing any earlier value.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null until a caller assigns it, as getInstance does for type 13 once the
     * remote config has parsed.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Stores the given object as is; nothing checks that it matches the methods later called for
     * this type.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    constructor(config: com.facebook.e_2) {
        type = 25
        target = AtomicLong(0L)
    }

    /**
     * Picks the starting container by type: 21 gets a copy-on-write list, 23 the Facebook
     * access-token SharedPreferences read through the SDK's application context at construction
     * time, and every other value a ConcurrentHashMap, which is the shape getCached reads.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            21 -> target = CopyOnWriteArrayList<Any?>()
            23 -> {
                val sharedPreferences: SharedPreferences = FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
                target = sharedPreferences
            }
            else -> target = ConcurrentHashMap<Any, Any>(16)
        }
    }

    constructor(database: WorkDatabase_Impl) {
        type = 0
        target = database
        StatementAdapter(database, 3)
    }

    /**
     * Keeps only the text view, which is a View, so hideKeyboard can be called on an instance
     * built here.
     */
    constructor(layout: LinearLayout, textView: AppCompatTextView) {
        type = 10
        target = textView
    }

    /**
     * Builds platform AudioAttributes with fixed content type, flags and usage, and stores the
     * built result as target.
     */
    constructor(settings: AudioSettings) {
        type = 1
        val builder = AudioAttributes.Builder()
        val configured = builder.setContentType(0).setFlags(0).setUsage(1)
        val sdkInt = Util.SDK_INT
        // The two SDK checks are independent, so on API 32 and above both helpers adjust the same
        // builder, the 29 one first.
        if (sdkInt >= 29) {
            AudioApi29.configure(configured)
        }
        if (sdkInt >= 32) {
            AudioApi32.configure(configured)
        }
        target = configured.build()
    }

    /**
     * Hides the soft keyboard using the view's window token; a null target does nothing.
     */
    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Logs the error, then reposts it through the renderer's event dispatcher handler; if the
     * dispatcher has no handler, the error is only logged.
     */
    fun onAudioSinkError(e: Exception) {
        MediaLog.e("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (target as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, e, 6))
        }
    }

    fun acquire(dispatcher: DrmSessionEventListener.EventDispatcher?) {}

    fun requiresSecureDecoder(mimeType: String?): Boolean {
        return false
    }

    /**
     * Clears the downloader's running id before anything else, so it is reset even for untagged
     * tasks. A tagged record then gets the destination as its play URI, the file's length on disk,
     * the current time and status 2, and is written back through the DAO. destination.path must be
     * non-null.
     */
    override fun onCompleted(task: DownloadRequest2) {
        (target as CacheDownloader).runningId = -1
        val record = task.tag as CacheFileInfo?
        if (record != null) {
            Log.e("download", "Cache title = " + record.title + "\u7f13\u5b58\u5b8c\u6210")
            record.playUri = task.destination.toString()
            record.size = File(task.destination.path!!).length()
            record.addTime = System.currentTimeMillis()
            record.status = 2
            DbController.getInstance().cacheFileInfoDao.update(record)
        }
    }

    /**
     * Like sessionFile, deviceFile, metadataFile and binaryImagesFile, this reads one field of the
     * SessionFiles target.
     */
    override fun appFile(): File? {
        return (target as SessionFiles).app
    }

    /**
     * Returns the second element of nativeCore as exit info, or null when nativeCore is absent.
     */
    override fun applicationExitInfo(): ExitInfo? {
        val nativeCore = (target as SessionFiles).nativeCore
        if (nativeCore != null) {
            return nativeCore.second as ExitInfoRecord?
        }
        return null
    }

    /**
     * Type 2 collects target as a SharedFlow and every other type as a plain Flow. Either way the
     * downstream collector is wrapped in a CollectorAdapter, with the mode (1 or 2) chosen by the
     * same branch.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (type) {
            2 -> {
                val adapter = CollectorAdapter(collector, 1)
                (target as SharedFlow<Any?>).collect(adapter)
            }
            else -> {
                val adapter = CollectorAdapter(collector, 2)
                (target as Flow<Any?>).collect(adapter)
            }
        }
    }

    /**
     * Returns a Glide fetcher that streams the local URI through the ContentResolver in target.
     */
    override fun buildFetcher(uri: Uri): DataFetcher<*> {
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(target as ContentResolver, uri)
    }

    /**
     * Passes the response code from zze.zzf and the intent's extras to the activity's v when it is
     * set, with null extras when there is no intent. It then logs unusual outcomes and always
     * finishes the activity.
     */
    override fun onResult(result: Any?) {
        val activityResult = result as ActivityResult
        val activity = target as ProxyBillingActivityV2
        val data = activityResult.data
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val receiver = activity.v
        if (receiver != null) {
            receiver.send(responseCode, if (data == null) null else data.extras)
        }
        val resultCode = activityResult.resultCode
        // For example, RESULT_OK (-1) with response code 0 stays silent, while a cancel (0) or any
        // non-zero response code is logged.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " +
                    responseCode
            )
        }
        activity.finish()
    }

    /**
     * Takes the first element of nativeCore without the null check that applicationExitInfo makes,
     * so nativeCore must be present.
     */
    override fun minidumpFile(): File? {
        return (target as SessionFiles).nativeCore.first as File?
    }

    /**
     * Only logs for tagged tasks; it stores nothing and updates no row.
     */
    override fun onProgress(task: DownloadRequest2, downloaded: Long, total: Long, progress: Int) {
        val record = task.tag as CacheFileInfo?
        if (record != null) {
            Log.i(
                "download",
                "Cache onProgress downloadId=" + task.sequence + " videoId=" + record.pId + " title=" + record.title +
                    " progress=" + progress
            )
        }
    }

    override fun sessionFile(): File? {
        return (target as SessionFiles).session
    }

    override fun deviceFile(): File? {
        return (target as SessionFiles).device
    }

    /**
     * Clears the running id like onCompleted, then marks a tagged record with status -1 and
     * persists it. Play URI, size and add time are left as they were.
     */
    override fun onError(task: DownloadRequest2, errorCode: Int, errorMessage: String?) {
        (target as CacheDownloader).runningId = -1
        val record = task.tag as CacheFileInfo?
        if (record != null) {
            Log.e("download", "Cache title=" + record.title + " errorCode=" + errorCode + " errorMessage=" + errorMessage)
            record.status = -1
            DbController.getInstance().cacheFileInfoDao.update(record)
        }
    }

    /**
     * Replaces target with the writer. onEvent reads it, so events arriving before this call are
     * dropped. The debug line appears only when the FirebaseCrashlytics tag is loggable at DEBUG
     * (3).
     */
    override fun registerBreadcrumbWriter(writer: BreadcrumbWriter) {
        this.target = writer
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun metadataFile(): File? {
        return (target as SessionFiles).metadata
    }

    override fun binaryImagesFile(): File? {
        return (target as SessionFiles).binaryImages
    }

    /**
     * Makes the close button visible and hides the countdown text and loading icon on the native
     * ad activity's binding.
     */
    override fun onAdClicked() {
        val activity = target as FullNativeAdActivity
        (activity.binding.closeButton as AppCompatImageView).visibility = View.VISIBLE
        (activity.binding.countdownText as AppCompatTextView).visibility = View.GONE
        (activity.binding.loadingIcon as AppCompatImageView).visibility = View.GONE
    }

    override fun onAdEnd(baseAd: BaseAd) {}

    /**
     * Converts and logs the error, then reports the load failure for this adapter only when
     * j(adapter) is non-null.
     */
    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        val error = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdFailedToLoad(adapter, error)
        }
    }

    /**
     * Play failures are logged only; unlike load failures, nothing is forwarded.
     */
    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        val error = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
    }

    override fun onAdImpression(baseAd: BaseAd) {}

    /**
     * Forwarded only when j(adapter) is non-null, as in onAdLoaded.
     */
    override fun onAdLeftApplication(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdLeftApplication(adapter)
        }
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdLoaded(adapter)
        }
    }

    /**
     * Reports the banner revenue scaled by one million in USD, so 0.0025 becomes 2500.0. prepare
     * is called before every report.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        Log.i("mixad", "max BannerAd onAdRevenuePaid")
        Log.i("mixad", "max BannerAd onAdDisplayed ad.getRevenue()= " + ad.revenue)
        val reporter = target as AdRevenueReporter
        reporter.prepare()
        reporter.reportRevenue("max", ad.networkName, ad.revenue * 1e6, "USD", 0, "banner", "13.2.0")
    }

    override fun onAdStart(baseAd: BaseAd) {}

    /**
     * Prefixes the JSON event with $A$: and stamps it with milliseconds since the writer core's
     * start time. For example, wall time 15000 with startTime 12000 gives 3000. The LogTask is
     * queued on the common worker rather than written inline. A JSONException is logged and the
     * event dropped.
     */
    override fun onEvent(name: String, params: Bundle) {
        val writer = target as BreadcrumbWriter?
        if (writer != null) {
            try {
                val message = "\$A\$:" + serializeEvent(params, name)
                val core = writer.core
                val elapsed = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(LogTask(core, elapsed, message, 0))
                return
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
                return
            }
        }
    }

    /**
     * Forwards to the remote in target; a RemoteException is logged and swallowed, so the caller
     * never sees it. onSessionEnded and onVerticalScrollEvent follow the same pattern.
     */
    override fun onGreatestScrollPercentageIncreased(scrollPercentage: Int, extras: Bundle) {
        try {
            (target as EngagementSignalsRemote).onGreatestScrollPercentageIncreased(scrollPercentage, extras)
            return
        } catch (e: RemoteException) {
            Log.e("EngagementSigsCallbkRmt", "RemoteException during IEngagementSignalsCallback transaction")
            return
        }
    }

    override fun onSessionEnded(didUserInteract: Boolean, extras: Bundle) {
        try {
            (target as EngagementSignalsRemote).onSessionEnded(didUserInteract, extras)
            return
        } catch (e: RemoteException) {
            Log.e("EngagementSigsCallbkRmt", "RemoteException during IEngagementSignalsCallback transaction")
            return
        }
    }

    override fun onVerticalScrollEvent(isDirectionUp: Boolean, extras: Bundle) {
        try {
            (target as EngagementSignalsRemote).onVerticalScrollEvent(isDirectionUp, extras)
            return
        } catch (e: RemoteException) {
            Log.e("EngagementSigsCallbkRmt", "RemoteException during IEngagementSignalsCallback transaction")
            return
        }
    }

    /**
     * Releases the task's record from the shared repository first. When notify is set and an
     * indicator exists, it sets the indicator's progress and refreshes it. The task's callback
     * runs last, whether or not the indicator was touched.
     */
    override fun onComplete() {
        val repository = CacheRepository.getInstance()
        val task = target as CacheTask
        repository.release(task.record)
        if (task.notify) {
            val indicator = task.indicator
            if (indicator != null) {
                indicator.update(task.progress)
                indicator.refresh()
            }
        }
        task.callback.onComplete()
    }

    /**
     * Type 27 wraps the registry's Uri-to-AssetFileDescriptor loader in a ResourceLoader over the
     * Resources in target. Any other type returns a ContentUriLoader given this instance.
     */
    override fun build(registry: LoaderRegistry): Loader {
        when (type) {
            27 -> {
                val loader = registry.build(Uri::class.java, AssetFileDescriptor::class.java)
                val resources = target as Resources
                return ResourceLoader(resources, loader)
            }
            else -> return ContentUriLoader(this)
        }
    }

    fun release(dispatcher: DrmSessionEventListener.EventDispatcher?) {}

    /**
     * Two-level lookup: target maps a descriptor to an inner map keyed by CacheKey. The result is
     * null when either level has no entry.
     */
    fun getCached(descriptor: SerialDescriptor, key: CacheKey): Any? {
        val map = (target as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        return map?.get(key)
    }

    fun cryptoSettings(): CryptoConfig? {
        return null
    }

    /**
     * Returns whatever exception target holds, or null when target is null.
     */
    fun error(): DrmSession.DrmSessionException? {
        return target as DrmSession.DrmSessionException?
    }

    /**
     * Builds a new list on each call, empty when target holds no array. An exception ends the
     * loop, and the levels read so far are returned, so a failing third item yields two levels.
     */
    fun getArpuLevels(): ArrayList<ArpuLevel> {
        val list = ArrayList<ArpuLevel>()
        if ((target as JsonArray?) != null) {
            var i = 0
            try {
                while (i < (target as JsonArray).size) {
                    val item = (target as JsonArray).getObject(i)
                    val level = ArpuLevel()
                    // A missing pv becomes 0, and a missing event becomes null.
                    level.pv = item.getInt("pv", 0)
                    val arpu = item.get("arpu")
                    // Any Number is accepted, so 3 and 3.5 both become floats; an absent or
                    // non-numeric arpu becomes 0.0.
                    level.arpu = if (arpu is Number) arpu.toFloat() else 0.0f
                    level.event = item.getString("event", null)
                    list.add(level)
                    i++
                }
            } catch (e: Exception) {
                Log.e("mixad", e.message, e)
            }
        }
        return list
    }

    fun schemeUuid(): UUID {
        return C.UUID_NIL
    }

    fun state(): Int {
        return 1
    }

    override fun onAdClicked(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdClicked(adapter)
            VungleInterstitialAdapter.j(adapter).onAdOpened(adapter)
        }
    }

    companion object {
        /**
         * getInstance builds a new instance only while this is null.
         */
        @JvmField
        var instance: ServiceBridge? = null

        /**
         * Copies every bundle entry into a parameters object and pairs it with the name, e.g. name
         * "open" with id=7 gives an object whose name is "open" and whose parameters hold id 7. A
         * JSONException from put propagates to the caller.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(params: Bundle, name: String): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in params.keySet()) {
                parameters.put(key, params.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        /** Builds the shared instance holding the pv/arpu levels from remote config. */
        @JvmStatic
        fun getInstance(): ServiceBridge {
            // The first call reads pv_arpu_config, and later calls return the cached instance
            // whatever the config holds by then. An empty string leaves target null.
            if (instance == null) {
                val bridge = ServiceBridge(13, false)
                try {
                    val remoteConfig = FirebaseRemoteConfig.getInstance()
                    Log.i("RemoteConfig", "getPvArpuConfig = " + remoteConfig.getString("pv_arpu_config"))
                    val config = remoteConfig.getString("pv_arpu_config")
                    if (!TextUtils.isEmpty(config)) {
                        val levels: JsonArray
                        try {
                            levels = JsonParser.array().from(config)
                        } catch (e: JsonParserException) {
                            // Rewraps the nanojson parse error as a JSONException so the outer
                            // catch logs it and target stays null.
                            throw JSONException("Could not parse JSON", e)
                        }
                        bridge.target = levels
                    }
                } catch (e: JSONException) {
                    Log.e("mixad", e.message, e)
                }
                // Cached even when the config was empty or unparseable, so getArpuLevels then
                // returns an empty list.
                instance = bridge
            }
            return instance!!
        }
    }
}
