/*
 * Packs many unrelated roles into one class, and each constructor picks a role by fixing kind and
 * filling primary and secondary. Every method casts those two slots back to the types its role
 * needs, so calling a method that belongs to another role's constructor throws ClassCastException.
 * The roles include an atomic-file writer, AppLovin MAX and AdMob ad listeners, a Media3
 * load-event forwarder, a purchase and event-report callback, a Crashlytics send-or-delete
 * continuation, a transport backend registry, a Reed–Solomon style encoder, an image option
 * builder and an HTTP retry loop. Several roles fill secondary lazily on their first call and then
 * reuse it.
 */
package app.async

import music.tzh.zzyy.weezer.R
import max.MaxAdHolder
import ads.callback.PriorityAdLoader
import ads.callback.RewardedLoadCallback
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.os.BaseBundle
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase_Impl
import atomicfile.AtomicFileOutputStream
import bitmap.HardwareBitmapPolicy
import codec.CodecInput
import codec.CodecSupport
import com.android.billingclient.api.C_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.moloco.sdk.acm.eventprocessing.DBRequestWorker
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.f0_2
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b0_2
import common.DataHolder
import crashfiles.CrashFileStore
import crashfiles.ReportPersistence
import crashreport.CrashReportController
import app.tasks2.TaskRunnable
import androidx.media3.exoplayer.DecoderCounters
import drawscope.DrawScopeImpl
import events.EventReporter
import eventstore.EventStoreConfig
import eventstore.SchemaManager
import eventstore.SqliteEventStore
import galois.GaloisField
import galois.GaloisPoly
import graphics.DrawCanvas
import holders.ParamsHolder
import okhttp3.Response
import httpclient.ClientErrorException
import httpclient.HttpException
import httpclient.HttpHeader
import httpclient.HttpRequest
import httpclient.NetLog
import httpclient.NoConnectionException
import httpclient.RequestFailureException
import imagerequest.ErrorResult
import imagerequest.ImageOptions
import imagerequest.ImageRequest
import imageutil.DeviceQuirks
import imageutil.FixedHardwareBitmapPolicy
import imageutil.LimitedHardwareBitmapPolicy
import imageutil.RequestHelper
import imageutil.SystemCallbacks
import javax.inject.Provider as InstanceProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import app.listener.ActionListener
import app.callback.ResultCallback
import listutil.ListHelper
import loader.ImageLoaderImpl
import androidx.media3.common.util.HandlerWrapper
import androidx.media3.common.util.Log as MediaLog
import music.tzh.zzyy.weezer.MainApplication
import net.HttpStack
import net.ResponseData
import netutil.ResponseHelper
import packageinfo.PackageNameProvider
import playback.LoadErrorTask
import playback.MediaSourceList
import playlist.LoadEventTask
import playlist.MediaSourceHolder
import app.music.parser.MusicDetailParser
import providers.DispatchProvider
import app.music.player.PurchaseManager
import renderer.RendererEvents
import retry.RetryAttempt
import roomdb.Database
import roomdb.SqliteQuery
import serialcache.SerializerCache
import serialcache.SerializerCacheEntry
import sizing.ImageSize
import sizing.UndefinedDimension
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.MediaSourceEventListener
import app.dispatch.DispatchTask
import workmanager.WorkManagerImpl

// Holder class whose behaviour is selected by [kind]; [primary] and [secondary] hold the state of that role
class DispatchHolder(@JvmField val kind: Int, @JvmField var secondary: Any?, @JvmField var primary: Any?) :
        SerializerCache, SuccessContinuation<Any?, Any?>, OnPaidEventListener, MaxAdListener, InstanceProvider<Any>,
        ResultCallback, MediaSourceEventListener, RendererEvents {

    private fun ignoreError(e: Throwable) {}

    private fun ignoreFailure(e: Throwable) {}

    /**
     * Opens the base file in primary for writing and keeps the last good copy in the backup file
     * in secondary. If the base exists and there is no backup yet, the base is renamed to the
     * backup, and a failed rename is only logged. If a backup already exists, the base is deleted,
     * because the existing backup is then treated as the good copy.
     */
    @Throws(IOException::class)
    fun startWrite(): AtomicFileOutputStream {
        val baseFile = primary as File
        if (baseFile.exists()) {
            val backupFile = secondary as File
            if (!backupFile.exists()) {
                if (!baseFile.renameTo(backupFile)) {
                    MediaLog.w("AtomicFile", "Couldn't rename file $baseFile to backup file $backupFile")
                }
            } else {
                baseFile.delete()
            }
        }
        // If the first open fails with FileNotFoundException, the parent directories are created
        // and the open is tried once more. A null parent, a false result from mkdirs, or a second
        // failure each end in IOException.
        try {
            return AtomicFileOutputStream(baseFile, 1)
        } catch (e: FileNotFoundException) {
            val parentFile = baseFile.parentFile
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException("Couldn't create $baseFile", e)
            }
            try {
                return AtomicFileOutputStream(baseFile, 1)
            } catch (e1: FileNotFoundException) {
                throw IOException("Couldn't create $baseFile", e1)
            }
        }
    }

    /**
     * MAX reports revenue in currency units, so it is multiplied by 1,000,000 to match the micro
     * units AdMob uses in onPaidEvent. For example, 0.0025 becomes 2500.0. The currency is fixed
     * to USD for this path.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        Log.i("mixad", "max onAdDisplayed ad.getRevenue()= ${ad.revenue}");
        val callback = primary as PriorityAdLoader
        callback.onShown()
        callback.reportAdRevenue("max", ad.networkName, ad.revenue * 1000000, "USD", 0, "interstitial", "13.2.0")
    }

    /**
     * The MAX callbacks only log and forward to the PriorityAdLoader in primary, so that loader
     * must be set before the ad is loaded.
     */
    override fun onAdHidden(ad: MaxAd) {
        Log.i("mixad", "max onAdHidden");
        val callback = primary as PriorityAdLoader
        callback.onClosed()
    }

    override fun onAdClicked(ad: MaxAd) {
        Log.i("mixad", "max onAdClicked");
        val callback = primary as PriorityAdLoader
        callback.onClick()
    }

    /**
     * Only the numeric error code is passed to the loader; the message is only logged.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val errorCode = error.code
        Log.i("mixad", "max onAdLoadFailed errorCode = ${errorCode} message = ${error.message}");
        val callback = primary as PriorityAdLoader
        callback.onFailed(error.code)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Log.i("mixad", "max onAdDisplayFailed");
        val callback = primary as PriorityAdLoader
        callback.onPlayFailed(error)
    }

    /**
     * The interstitial handed to the loader comes from the MaxAdHolder in secondary, not from the
     * ad argument. That holder's maxInterstitial must therefore already hold a MaxInterstitialAd,
     * or the cast fails.
     */
    override fun onAdLoaded(ad: MaxAd) {
        Log.i("mixad", "max onAdLoaded ");
        val info = secondary as MaxAdHolder
        val interstitial = info.maxInterstitial as MaxInterstitialAd
        val callback = primary as PriorityAdLoader
        callback.onLoaded(interstitial)
    }

    /**
     * Null values are ignored. Revenue is reported only when the RewardedAd in primary has
     * loaded-adapter response info; otherwise the event is dropped after logging. The value stays
     * in micros, so valueMicros 12000 is reported as 12000.0 together with AdMob's currency and
     * precision type.
     */
    override fun onPaidEvent(adValue: AdValue?) {
        if (adValue == null) {
            return
        }
        Log.i("mixad", "admob onPaidEvent adValue.getValueMicros()= ${adValue.valueMicros}");
        val rewardAd: RewardedAd = primary as RewardedAd
        val adapterResponseInfo = rewardAd.getResponseInfo().getLoadedAdapterResponseInfo()
        if (adapterResponseInfo != null) {
            val adSoureName = adapterResponseInfo.adSourceName
            Log.i("mixad", "admob loadRewardAd adSourceName = ${adSoureName}");
            val ecpmQueue = secondary as RewardedLoadCallback
            ecpmQueue.adLoader.reportAdRevenue("admob", adSoureName, adValue.valueMicros.toDouble(), adValue.currencyCode, adValue.precisionType, "rewarded", "24.4.0")
            return
        }
    }

    /**
     * Forwards a Media3 load-completed event. mapEventParameters rewrites the window index and
     * period id into this holder's coordinates. If the period belongs to the holder, the event is
     * posted as a LoadEventTask on the MediaSourceList's event handler; if not, it is silently
     * dropped. The last argument tells started (0), completed (1) and canceled (2) events apart
     * inside LoadEventTask.
     */
    override fun onLoadCompleted(i: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val pair = mapEventParameters(i, mediaPeriodId)
        if (pair != null) {
            val sourceList = (secondary as MediaSourceList)
            (sourceList.eventHandler as HandlerWrapper).post(LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 1))
        }
    }

    /**
     * Uses the same remapping and drop rule, but posts a TaskRunnable that carries only the media
     * load data.
     */
    override fun onDownstreamFormatChanged(i: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        val pair = mapEventParameters(i, mediaPeriodId)
        if (pair != null) {
            val sourceList = (secondary as MediaSourceList)
            (sourceList.eventHandler as HandlerWrapper).post(TaskRunnable(this, pair, mediaLoadData, 16))
        }
    }

    /**
     * Failures of the reporting request are ignored, so failed events stay in the pending set for
     * the kind-18 role.
     */
    override fun onError(th: Throwable?) {
        // nothing
    }

    /**
     * Two roles share this callback. For kind 18, result is a status string, and only exactly
     * "200" counts as success. On success, the events sent (the set in primary) are removed from
     * the reporter's pending set, and the rest are saved through MusicDetailParser, so unsent
     * events remain stored.
     */
    override fun onSuccess(result: Any?) {
        if (kind == 18) {
            val urlString = result as String?
            if (!TextUtils.isEmpty(urlString) && urlString == "200") {
                Log.i("weezer_event", "ReportEvent success")
                val  jj = secondary as EventReporter
                (jj.pendingEvents as MutableSet<Any?>).removeAll(primary as Set<Any?>)
                val set = jj.pendingEvents as Set<String>
                MusicDetailParser.saveEvents(set)
            } else {
                Log.i("weezer_event", "ReportEvent Fail")
            }
        } else {
            // Every other kind treats result as an OkHttp Response from the purchase check. A null
            // response or a non-200 code skips all parsing.
            val response = result as Response?
            if (response != null) {
                val code = response!!.code
                if (code == 200) {
                    try {
                        // The body can be read only once. A null body, invalid JSON or a missing
                        // entity field all throw inside this try and are only logged.
                        val bodyStr =response.body!!.string();
                        if (!TextUtils.isEmpty(bodyStr)) {
                            Log.i("purcharse", "reportPurcharse response body = $bodyStr")
                            val bodyJson = JSONObject(bodyStr)
                            val ok = bodyJson.getJSONObject("entity").getBoolean("ok")
                            if (ok) {
                                // When entity.ok is true and expires_date_ms is non-zero, the
                                // expiry is stored as a yyyy-MM-dd string in the default shared
                                // preferences, formatted in the device time zone. A value of 0
                                // leaves any earlier stored date in place.
                                var expireTime = bodyJson.getJSONObject("entity").getLong("expires_date_ms")
                                Log.i("purcharse", "reportPurcharse expireTime = $expireTime");
                                if (expireTime != 0L) {
                                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                                    val expiretime_str = sdf.format(Date(expireTime))
                                    val prefs = PreferenceManager.getDefaultSharedPreferences(
                                        MainApplication.instance.applicationContext
                                    )
                                    prefs.edit().putString("sp_purcharse_expiretime", expiretime_str).commit()
                                }
                            } else if (!(primary as String).contains("permanent")) {//当不是永久会员时，如果后台检查后不是会员则归0
                                // Clears the stored purchase time, product and premium flag, and
                                // resets the PurchaseManager's processing flag. This happens only
                                // when the product string in primary does not contain "permanent".
                                MusicDetailParser.setPurchaseTime(0)
                                MusicDetailParser.setPurchasedProduct("")
                                MusicDetailParser.setPremium(false)
                                val test = secondary as PurchaseManager
                                test.processing = false
                            }
                        }
                    } catch (e: Exception) {
                        Log.i("purcharse", "PurcharseManager checkoutPurcharse error : ${e.message}")
                    }
                }
            }
            // This loop runs for every non-18 result, including null responses, non-200 codes and
            // parse failures. It calls onPremiumLost on every registered listener.
            for (callback in PurchaseManager.listeners as ArrayList<ActionListener>) {
                callback.onPremiumLost()
            }
        }
    }

    /**
     * result says whether cached crash reports should be sent, and secondary is the
     * CrashReportController. When it is false, the crash files in the files directory and every
     * file in the reports, priority and native report directories are deleted. Then
     * unsentReportsHandled is completed and an already-finished task is returned.
     */
    override fun then(result: Any?): Task<Any?> {
        val send = result as Boolean
        val callback = secondary as CrashReportController
        if (!send) {
            val isV = Log.isLoggable("FirebaseCrashlytics", 2)
            if (isV) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val crashFiles = (callback.fileStore.filesDir as File).listFiles(CrashReportController.CRASH_FILE_FILTER)
            val array = CrashFileStore.toList(crashFiles) as List<File>
            for (f in array) {
                f.delete()
            }
            val dataTransport = (callback.reportingCoordinator.reportPersistence as ReportPersistence)
            val fileStore = dataTransport.fileStore
            val files = CrashFileStore.toList((fileStore.reportsDir as File).listFiles())
            ReportPersistence.deleteFiles(files)
            val files2 = CrashFileStore.toList((fileStore.priorityReportsDir as File).listFiles())
            ReportPersistence.deleteFiles(files2)
            val files3 = CrashFileStore.toList((fileStore.nativeReportsDir as File).listFiles())
            ReportPersistence.deleteFiles(files3)
            // trySetResult does nothing if the task is already complete, so repeated decisions do
            // not throw.
            callback.unsentReportsHandled.trySetResult(null)
            return Tasks.forResult(null)
        } else {
            // When result is true, the data-collection task is completed. The task in primary is
            // then chained on the background worker's executor with a DispatchProvider
            // continuation, and the chained task is returned.
            val isD = Log.isLoggable("FirebaseCrashlytics", 3)
            if (isD) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val arbiter = callback.dataCollectionArbiter
            @Suppress("KotlinConstantConditions")
            if (!send) {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            (arbiter.dataCollectionTask as TaskCompletionSource<Any?>).trySetResult(null)
            val executor = callback.backgroundWorker.executor
            val lambda = DispatchProvider(this, 6)
            val success = (primary as Task<Any?>).onSuccessTask(executor, lambda)
            return success
        }
    }

    /**
     * Builds a new SqliteEventStore on every call, so callers never share a store through this
     * provider. The schema manager comes from the DispatchProvider in primary, and the package
     * name provider from secondary.
     */
    override fun get(): Any {
        return SqliteEventStore(
            HttpStack(0),
            ParamsHolder(1),
            EventStoreConfig.DEFAULT,
            (primary as DispatchProvider).get() as SchemaManager,
            (secondary as PackageNameProvider),
        )
    }

    /**
     * Forwards load errors with the same remapping as the other load events, passing the
     * IOException and the cancel flag through to the posted LoadErrorTask.
     */
    override fun onLoadError(
        eventTime: Int,
        loadEventInfo: MediaPeriodId?,
        mediaLoadData: LoadEventInfo,
        trackSelectionReason: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        val qq = mapEventParameters(eventTime, loadEventInfo)
        if (qq != null) {
            val ss = (secondary as MediaSourceList)
            (ss.eventHandler as HandlerWrapper).post(LoadErrorTask(this, qq, mediaLoadData, trackSelectionReason, error, wasCanceled, 1))

        }

    }


    override fun onLoadStarted(eventTime: Int, loadEventInfo: MediaPeriodId?, mediaLoadData: LoadEventInfo, reason: MediaLoadData, retryCount: Int) {
        val qq = mapEventParameters(eventTime, loadEventInfo)
        if (qq != null) {
            val ss = (secondary as MediaSourceList)
            (ss.eventHandler as HandlerWrapper).post(LoadEventTask(this, qq, mediaLoadData, reason, 0))

        }

    }

    override fun onLoadCanceled(eventTime: Int, loadEventInfo: MediaPeriodId?, mediaLoadData: LoadEventInfo, reason: MediaLoadData) {
        val qq = mapEventParameters(eventTime, loadEventInfo)
        if (qq != null) {
            val ss = (secondary as MediaSourceList)
            (ss.eventHandler as HandlerWrapper).post(LoadEventTask(this, qq, mediaLoadData, reason, 2))
        }
    }

    /**
     * Translates an event from a child source into the holder's coordinates. A non-null period id
     * must match one of the holder's active period ids by windowSequenceNumber. The first match is
     * copied with a period uid that pairs the holder uid with the child's period uid. No match
     * returns null, so the caller drops the event. A null period id stays null. The window index
     * is shifted by firstWindowIndexInChild, so child index 2 with offset 5 becomes 7.
     */
    fun mapEventParameters(windowIndex: Int, mediaPeriodId: MediaPeriodId?): Pair<Int, MediaPeriodId?>? {
        val holder = primary as MediaSourceHolder
        var mappedId: MediaPeriodId? = null
        if (mediaPeriodId != null) {
            var index = 0
            while (index < holder.activeMediaPeriodIds.size) {
                if ((holder.activeMediaPeriodIds[index] as MediaPeriodId).windowSequenceNumber != mediaPeriodId.windowSequenceNumber) {
                    index++
                    continue
                }
                mappedId = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.uid, mediaPeriodId.periodUid))
                break
            }
            if (mappedId == null) {
                return null
            }
        }
        return Pair.create(windowIndex + holder.firstWindowIndexInChild, mappedId)
    }

    /**
     * Leaves both slots null for roles that fill them later; z is not used.
     */
    constructor(kind: Int, z: Boolean) : this(kind, null, null)

    /**
     * Takes primary first and kind last, the reverse of the main constructor's order; z is not
     * used.
     */
    constructor(primary: Any?, z: Boolean, secondary: Any?, kind: Int) : this(kind, secondary, primary)

    /**
     * kind 27 is the role used by enqueueDbRequest: the config is in primary and the Context in
     * secondary.
     */
    constructor(u: com.moloco.sdk.acm.n_2, v: Context) : this(27, v, u)

    /**
     * kind 28 is the ad-show role, with the listener in primary and the result of
     * createInteractionTracker in secondary. q and c must be non-null, or !! throws
     * NullPointerException.
     */
    constructor(
        u: AdShowListener,
        q: com.moloco.sdk.internal.services.q_2?,
        c: com.moloco.sdk.internal.services.events.c_2?,
        f0: f0_2?,
        f01: f0_2?,
        type: AdFormatType
    ) : this(28, createInteractionTracker(u, q!!, c!!, f0, f01, type), u)

    /**
     * kind 17 is the HTTP role used by performRequest. secondary is a fresh ResponseData that is
     * passed to ResponseHelper.readBytes for each body.
     */
    constructor(u: HttpStack) : this(17, ResponseData(), u) {}

    /**
     * kind 12 is the atomic-file role. The backup is the same path with .bak appended, so
     * data.json pairs with data.json.bak.
     */
    constructor(u: File) : this(12, File(u.path + ".bak"), u) {}

    constructor(u: CodecInput, v: IntArray) : this(3, v, CodecSupport.wrap(u))

    /**
     * kind 0 is the work-tag role used by getTagsForWorkSpecId. secondary holds an InsertAdapter
     * over the same database.
     */
    constructor(u: WorkDatabase_Impl) : this(0, InsertAdapter(u, 6), u) {
        com.moloco.sdk.acm.db.e_2(u, 18)
    }

    /**
     * Keeps only the two text views: u in primary and v in secondary. root and list are not
     * stored.
     */
    constructor(root: LinearLayoutCompat, u: TextView, list: RecyclerView, v: TextView) : this(13, v, u)

    constructor(root: ConstraintLayout, u: AppCompatTextView, v: AppCompatTextView) : this(15, v, u)

    /**
     * primary is built in the body because its construction needs this, which exists only after
     * delegation. setSize, getSize and getCanvas all work on the DrawScopeImpl in secondary.
     */
    constructor(v: DrawScopeImpl) : this(22, v, null){
        primary=com.smaato.sdk.core.remoteconfig.publisher.d_2(this, 19)

    }

    /**
     * kind 10 is the image-option role used by createOptions. The policy in secondary is
     * FixedHardwareBitmapPolicy(false) below API 26 or when DeviceQuirks blocks hardware,
     * LimitedHardwareBitmapPolicy on API 26 and 27, and FixedHardwareBitmapPolicy(true) from API
     * 28 on. For example, API 27 gets the limited policy and API 30 the fixed true policy.
     */
    constructor(imageLoader: ImageLoaderImpl, u: SystemCallbacks) : this(10, null, u) {
        val sdkInt = Build.VERSION.SDK_INT
        val m4: HardwareBitmapPolicy =
                if (sdkInt >= 26 && !DeviceQuirks.hardwareBlocked)
                        if (sdkInt != 26 && sdkInt != 27) FixedHardwareBitmapPolicy(true) else LimitedHardwareBitmapPolicy()
                else FixedHardwareBitmapPolicy(false)
        this.secondary=m4;
    }

    /**
     * kind 4 is the encoder role. The generator cache starts with the constant polynomial 1, the
     * degree-0 generator, so cache[n] always holds the degree-n generator once the cache has
     * grown.
     */
    constructor(u: GaloisField) : this(4, null, u) {
        val list: ArrayList<GaloisPoly> = ArrayList()
        this.secondary=list;
        list.add(GaloisPoly(u, intArrayOf(1)))
    }

    /**
     * kind is the androidJobApi value itself, and the context goes to primary, where
     * getBackendFactory reads it.
     */
    constructor(
        context: Context,
        androidJobApi: Int
    ) : this(
        androidJobApi,
        null,
        context,
    ) {}

    /**
     * kind 1 is the serializer cache. secondary maps each Java class to its cache entry, and
     * primary holds the function that creates serializers.
     */
    constructor(compute: (KClass<*>) -> Any?) : this(1, ConcurrentHashMap<Any, Any>(), compute)

    /**
     * kind 9 puts a HashMap in primary and leaves secondary null, for snapshot to fill later.
     * Every other kind gets two empty LinkedHashMaps.
     */
    constructor(kind: Int) : this(
        kind,
        if (kind == 9) null else LinkedHashMap<Any?, Any?>(),
        if (kind == 9) HashMap<Any?, Any?>() else LinkedHashMap<Any?, Any?>(),
    ) {}

    /**
     * Copies the url field and a fixed set of app and SDK keys from the config in primary into
     * WorkManager input data. It then enqueues a DBRequestWorker request through the Context in
     * secondary. Keys missing from the config's map go in as null values.
     */
    fun enqueueDbRequest() {
        val constraints = androidx.work.d_2(2, false, false, false, false, -1L, -1L, LinkedHashSet<Any?>().toSet())
        val config = primary as com.moloco.sdk.acm.n_2
        val url = config.b
        val params = config.d as Map<String, Any?>
        val map = mapOf(
            "url" to url,
            "AppKey" to params["AppKey"],
            "AppBundle" to params["AppBundle"],
            "AppVersion" to params["AppVersion"],
            "OS" to params["OS"],
            "osv" to params["osv"],
            "SdkVersion" to params["SdkVersion"],
            "Mediator" to params["Mediator"],
        )
        // If building the input data throws, the message and the map are logged and nothing is
        // enqueued.
        val inputData = try {
            val list = ArrayList<kotlin.Pair<String, Any?>>(map.size)
            for ((key, value) in map) {
                list.add(kotlin.Pair(key, value))
            }
            val pairs = list.toTypedArray()
            val copied = pairs.copyOf()
            val builder = androidx.work.h_2()
            for (pair in copied) {
                builder.b(pair.second, pair.first)
            }
            builder.a()
        } catch (e: Exception) {
            Log.e("DBPeriodicRequest", e.message + ". Data: " + map)
            null
        }
        if (inputData == null) {
            return
        }
        // The builder's payload is cast to WorkSpecData and its constraints and input are set
        // before build(). Fields set after build() would not reach the request.
        val builder = DataHolder(DBRequestWorker::class.java)
        val workSpec = builder.payload as WorkSpecData
        workSpec.constraints = constraints
        workSpec.input = inputData
        builder.setOption(1)
        val request = builder.build()
        WorkManagerImpl.getInstance(secondary as Context).enqueue(request)
    }

    /**
     * Both ad-show results go to the object in secondary that the kind-28 constructor built.
     */
    fun onAdShowFailed(internalError: com.moloco.sdk.internal.t_2) {
        (secondary as com.moloco.sdk.internal.publisher.q0_2).a(internalError)
    }
    fun onAdShowSucceeded(molocoAd: MolocoAd) {
        (secondary as com.moloco.sdk.internal.publisher.q0_2).c(molocoAd)
    }
    /**
     * Synchronized so that concurrent first calls create only one copy. The first call copies the
     * HashMap in primary into an unmodifiable map and caches it in secondary. Changes made to
     * primary afterwards never show up in later snapshots.
     */
    @Synchronized
    fun snapshot(): Map<*, *> {
        if (secondary == null) {
            secondary = Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<*, *>
    }


    /**
     * On the first call, reads the meta-data of the TransportBackendDiscovery service and caches a
     * map from backend name to class name in secondary. Later calls reuse that map. A missing
     * PackageManager, service info or package caches an empty map, so every later lookup returns
     * null.
     */
    fun getBackendFactory(name: String?): CctBackendFactory? {
        if (secondary == null) {
            val context = primary as Context
            var metadata: BaseBundle? = null
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    val info: ServiceInfo? = packageManager.getServiceInfo(ComponentName(context, TransportBackendDiscovery::class.java), PackageManager.GET_META_DATA)
                    if (info != null) {
                        metadata = info.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metadata = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }
            val backends: Map<String, String>
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap()
            } else {
                val map = HashMap<String, String>()
                for (key in metadata.keySet()) {
                    val rawClass = metadata.get(key)
                    // Only String values under keys starting with backend: count. A value may list
                    // several names separated by commas, each trimmed, and each name maps to the
                    // key's suffix. For example, key backend:pkg.Factory with value "cct, cct2"
                    // maps both cct and cct2 to pkg.Factory.
                    if (rawClass is String && key.startsWith("backend:")) {
                        for (klass in rawClass.split(",")) {
                            val backendName = klass.trim { i -> i <= ' ' }
                            if (backendName.isNotEmpty()) {
                                map[backendName] = key.substring("backend:".length)
                            }
                        }
                    }
                }
                backends = map
            }
            secondary = backends
        }
        val vv = secondary as Map<String?, String?>
        var res = vv[name]
        if (res == null) {
            return null
        }
        // The class is loaded by reflection and needs a no-argument constructor. The listed
        // reflection failures are logged and give null. A class that is not a CctBackendFactory
        // makes asSubclass throw ClassCastException, which is not caught here.
        return try {
            val factory = Class.forName(res)
            factory.asSubclass(CctBackendFactory::class.java).getDeclaredConstructor()
                    .newInstance()
        } catch (ex: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $res is not found.", ex)
            null
        } catch (ex: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $res.", ex)
            null
        } catch (ex: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $res.", ex)
            null
        } catch (ex: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $res", ex)
            null
        } catch (ex: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $res", ex)
            null
        }
    }

    /**
     * Works in place on eccBlocks: the first size - i entries are data, and the last i are
     * overwritten with error-correction values. Those values are the remainder of the data
     * polynomial, multiplied by x^i, divided by the degree-i generator. i must be non-zero and
     * leave at least one data entry. For example, size 10 and i 4 gives 6 data entries, with
     * positions 6 to 9 receiving the remainder.
     */
    fun encode(i: Int, eccBlocks: IntArray) {
        if (i == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes: Int = eccBlocks.size - i
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val cache = secondary as ArrayList<GaloisPoly>
        val ggf = primary as GaloisField
        // Generators are built one degree at a time and cached for later calls. The degree-d
        // generator is the previous one times (x + expTable[d - 1 + generatorBase]), so degree 1
        // is x + expTable[generatorBase].
        if (i >= cache.size) {
            var lastGenPoly = ListHelper.fromEnd(1, cache) as GaloisPoly
            var d = cache.size
            while (d <= i) {
                var nextGenPolyCoeffs = IntArray(2)
                nextGenPolyCoeffs[0] = 1
                nextGenPolyCoeffs[1] = ggf.expTable[d - 1 + ggf.generatorBase]
                if (nextGenPolyCoeffs[0] == 0) {
                    var signum = 1
                    while (signum < 2 && nextGenPolyCoeffs[signum] == 0) {
                        signum += 1
                    }
                    if (signum == 2) {
                        nextGenPolyCoeffs = intArrayOf(0)
                    } else {
                        nextGenPolyCoeffs = nextGenPolyCoeffs.copyOfRange(signum, 2)
                    }
                }

                val gf1 = lastGenPoly.field
                if (gf1 != ggf)
                        throw IllegalArgumentException(
                                "GenericGFPolys do not have same GenericGF field"
                        )
                // Coefficients are stored highest degree first. The product is a convolution that
                // uses field multiplication for terms and xor for addition.
                val coefficients1 = lastGenPoly.coefficients
                if (coefficients1[0] == 0 || nextGenPolyCoeffs[0] == 0) {
                    lastGenPoly = gf1.zero
                } else {
                    val na = coefficients1.size
                    val nb = nextGenPolyCoeffs.size
                    val product = IntArray(na + nb - 1)
                    for (k in 0 until na) {
                        val temp = coefficients1[k]
                        for (c in 0 until nb) {
                            product[k + c] =
                                    product[k + c] xor gf1.multiply(temp, nextGenPolyCoeffs[c])
                        }
                    }
                    lastGenPoly = GaloisPoly(gf1, product)
                }

                cache.add(lastGenPoly)
                d++
            }
        }
        val genPoly = cache[i]

        // Leading zero data values are stripped so the dividend's degree is its real degree.
        // All-zero data becomes the zero polynomial.
        var dividend = IntArray(dataBytes)
        System.arraycopy(eccBlocks, 0, dividend, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        if (dataBytes > 1 && dividend[0] == 0) {
            var signum = 1
            while (signum < dataBytes && dividend[signum] == 0) {
                signum += 1
            }
            if (signum == dataBytes) {
                dividend = intArrayOf(0)
            } else {
                dividend = dividend.copyOfRange(signum, dataBytes)
            }
        }
        if (i < 0) {
            throw IllegalArgumentException()
        }

        val dividendSize = dividend.size
        // Multiplies by x^i by adding i zero slots at the end; multiplying by 1 leaves each
        // coefficient unchanged.
        val den = IntArray(dividendSize + i)
        for (k in 0 until dividendSize) {
            den[k] = ggf.multiply(dividend[k], 1)
        }
        var dest = GaloisPoly(ggf, den)
        if (ggf != genPoly.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }

        val leadingCoefficient_b = genPoly.coefficients
        if (leadingCoefficient_b[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }

        val scale = genPoly.degree()

        // Reads the generator's leading coefficient (index 0, since the array size minus 1 equals
        // its degree). It is inverted through the log and exp tables as expTable[size - 1 - log].
        val scalar = leadingCoefficient_b[leadingCoefficient_b.size - 1 - scale]
        if (scalar == 0) {
            throw ArithmeticException()
        }
        val inverseScalarLog = ggf.logTable[scalar]
        val inverseScalar = ggf.expTable[ggf.size - inverseScalarLog - 1]
        val zero = ggf.zero
        var quotient = zero

        // Polynomial long division. Each round cancels dest's leading term by subtracting the
        // generator, scaled by termScale and shifted by the degree gap. The loop stops once dest's
        // degree drops below the generator's or dest becomes zero.
        while (dest.degree() >= genPoly.degree()) {
            val destCoefficients = dest.coefficients
            if (destCoefficients[0] == 0) {
                break
            }
            val degreeDifference = dest.degree() - genPoly.degree()
            val destDegree = dest.degree()
            val termScale = ggf.multiply(destCoefficients[destCoefficients.size - 1 - destDegree], inverseScalar)
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val genField = genPoly.field
            val b10: GaloisPoly
            if (termScale == 0) {
                b10 = genField.zero
            } else {
                // The extra degreeDifference zero slots at the end perform the shift by
                // x^degreeDifference.
                val product = IntArray(leadingCoefficient_b.size + degreeDifference)
                for (k in leadingCoefficient_b.indices) {
                    product[k] = genField.multiply(leadingCoefficient_b[k], termScale)
                }
                b10 = GaloisPoly(genField, product)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val iterationQuotient: GaloisPoly = if (termScale == 0) {
                zero
            } else {
                val termProduct = IntArray(degreeDifference + 1)
                termProduct[0] = termScale
                GaloisPoly(ggf, termProduct)
            }

            quotient = quotient.addOrSubtract(iterationQuotient)
            dest = dest.addOrSubtract(b10)

        }

        // Only the remainder is used; the quotient is built up but never read.
        val remainderInfo = arrayOf(quotient, dest)[1].coefficients

        // A remainder shorter than i, caused by leading zero terms, is right-aligned by writing
        // zeros first. For example, i 4 with a 3-term remainder writes one 0 and then the three
        // values.
        var paddingLength = i - remainderInfo.size
        var p=0

        while (p<paddingLength){
            eccBlocks[dataBytes+p]=0
            p+=1
        }

        System.arraycopy(remainderInfo,0,eccBlocks,dataBytes+paddingLength,remainderInfo.size)
    }

    /**
     * Tries to cache the app icon named by dec.a. A null URI is reported through secondary as
     * DEC_LOADED_WITH_NO_APP_ICON, and the input is returned unchanged. Otherwise the URI is
     * fetched through the object in primary on Dispatchers.IO. If the result has type i, a new
     * descriptor is returned with the file's absolute path in place of the URI and all other
     * fields copied. Any other result is reported as DEC_FAILED_TO_LOAD and the original is
     * returned. A null mtid is reported as UNKNOWN_MTID.
     */
    suspend fun loadDec(dec: b0_2, mtid: String?): b0_2 {
        val appIconUri = dec.a
        if (appIconUri == null) {
            val call = if (mtid != null) {
                com.moloco.sdk.internal.error.a_2(mtid)
            } else {
                com.moloco.sdk.internal.error.a_2("UNKNOWN_MTID")
            }
            (secondary as com.moloco.sdk.internal.error.b_2).a("DEC_LOADED_WITH_NO_APP_ICON", call)
            MolocoLogger.debug("DECLoaderImpl", "can't precache DEC: appIconUri is null")
            return dec
        }

        val mediaCache = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.p_2
        val loaded = withContext(
            Dispatchers.IO,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.k_2(appIconUri, mediaCache, null)
                    as suspend CoroutineScope.() -> Any?
        ) as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j

        var loadedDec: b0_2? = null
        if (loaded is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i) {
            val absolutePath = loaded.a.absolutePath
            loadedDec = b0_2(absolutePath, dec.b, dec.c, dec.d, dec.e, dec.f, dec.g)
        } else {
            (secondary as com.moloco.sdk.internal.error.b_2).a(
                "DEC_FAILED_TO_LOAD",
                if (mtid != null) com.moloco.sdk.internal.error.a_2(mtid)
                else com.moloco.sdk.internal.error.a_2("UNKNOWN_MTID")
            )
            val message = "dec loading error: " + loaded + ": `Not found` for " + appIconUri
            MolocoLogger.debug("DECLoaderImpl", message)
        }
        return loadedDec ?: dec
    }


    /**
     * Requires a non-empty product list in primary, or throws IllegalArgumentException. Every
     * product is passed to C_2, and then the returned holder is filled. flag is true only when the
     * first product's a.b JSON has a non-empty packageName.
     */
    fun buildFlowParams(): DataHolder {
        val list1 = primary as ArrayList<Any?>?
        val c5103 = list1 != null && !list1.isEmpty()
        if (c5103!=true){
            throw IllegalArgumentException("Details of the products must be provided.")
        }

        (primary as ArrayList<Any?>).forEach(C_2())

        val obj = DataHolder(0.toByte(), 13)

        obj.flag = c5103 && !(list1!![0] as com.android.billingclient.api.e_2).a.b
                .optString("packageName").isEmpty()

        // Both old-purchase inputs are the constant null here, so hasOldPurchase is false and this
        // check cannot throw.
        val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val noExternalId = TextUtils.isEmpty(null)
        if (hasOldPurchase && !noExternalId){
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }

        obj.config = HttpStack(0)
        obj.extras = ArrayList<Any?>()
        // The payload is built with zzco.zzk from the product list. The zzl branch runs only for a
        // null list, which the check above has already rejected.
        val products = primary as ArrayList<Any?>?
        obj.payload = if (products != null) zzco.zzk(products) else zzco.zzl()

        return obj
    }

    /**
     * Posts a DispatchTask carrying the counters to the Handler in primary; a null handler drops
     * the notification. The empty synchronized block takes and releases the counters' lock, so
     * writes another thread made under that lock are visible before the counters are handed off.
     */
    fun notifyDisabled(counters: DecoderCounters) {
        synchronized(counters) {}
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(DispatchTask(17, this, counters))
        }
    }

    /**
     * The size lives in the draw params of the DrawScopeImpl in secondary, so getSize reads back
     * the last value set here.
     */
    fun setSize(d1: Long) {
        val ss = secondary as DrawScopeImpl
        val db = ss.drawParams
        db.size = d1
    }

    fun getSize(): Long {
        return (secondary as DrawScopeImpl).drawParams.size
    }


    /**
     * Keeps one entry per Java class. If two threads miss at the same time, the function in
     * primary can run twice, but putIfAbsent keeps the first entry, so every caller gets the same
     * one. A null serializer is cached inside its entry as well, so the function is not called
     * again for that class.
     */
    override fun getSerializer(kc: KClass<*>): KSerializer<*>? {
        val map = secondary as ConcurrentHashMap<Any, Any>
        val caller = kc.java
        var numbs = map.get(caller)

        if (numbs == null) {
            val factory = SerializerCacheEntry((primary as (KClass<*>) -> Any?).invoke(kc) as KSerializer<*>?)
            val existing = map.putIfAbsent(caller, factory)
            numbs = existing ?: factory
        }

        return (numbs as SerializerCacheEntry).serializer
    }

    fun getCanvas(): DrawCanvas {
        val user = secondary as DrawScopeImpl
        val db = user.drawParams
        return db.canvas
    }

    /**
     * Returns the distinct tags for one work spec id; a null tag value is returned as null. A null
     * id binds SQL NULL, which never matches with =, so it returns an empty list. The cursor is
     * closed and the query released in finally, even if reading throws.
     */
    fun getTagsForWorkSpecId(id: String?): ArrayList<String?> {
        val query = SqliteQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        val database: Database = primary as WorkDatabase_Impl
        // The database must not be called from a suspending transaction context;
        // assertNotSuspending enforces that before the query runs.
        database.assertNotSuspending()
        val cursor: Cursor = database.query(query)
        return try {
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Uses ARGB_8888 when, on API 26 or later, HARDWARE is requested but the request disallows
     * hardware, or when the policy in secondary refuses hardware for this size. The two tests are
     * joined by ||, so the policy alone can force ARGB_8888 on any API level. Otherwise the
     * requested config is kept.
     */
    fun createOptions(request: ImageRequest, size: ImageSize): ImageOptions {
        val bitmapConfig = request.bitmapConfig
        val config =
                if (Build.VERSION.SDK_INT >= 26 && bitmapConfig == Bitmap.Config.HARDWARE && !request.allowHardware ||
                        !(secondary as HardwareBitmapPolicy).allowHardware(size))
                        Bitmap.Config.ARGB_8888
                else request.bitmapConfig
        // While the device is offline, the request's network cache policy is replaced by 4.
        val networkCachePolicy = if ((primary as SystemCallbacks).isOnline) request.networkCachePolicy else 4
        // RGB_565 is allowed only if the request asks for it and the chosen config is not ALPHA_8.
        val allowRgb565 = if (request.allowRgb565) config != Bitmap.Config.ALPHA_8 else false
        // The request's scale applies only when both dimensions are defined; otherwise 2 is used.
        val scale =
                if (size.width != UndefinedDimension.INSTANCE && size.height != UndefinedDimension.INSTANCE) request.scale
                else 2
        return ImageOptions(
            request.context,
            config,
            size,
            scale,
            RequestHelper.allowInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.cachePolicy,
            networkCachePolicy
        )
    }

    /**
     * Loops until a response is returned or an exception escapes. Each pass adds conditional
     * headers from the cache entry: If-None-Match with the etag, and If-Modified-Since as a GMT
     * date in US English. A lastModified of 0 or less adds no date header.
     */
    fun performRequest(request: HttpRequest): DataHolder {
        val requestStart = SystemClock.elapsedRealtime()
        while (true) {
            var httpResponse: ResponseData? = null
            var responseContents: ByteArray? = null
            val error: IOException = try {
                val cacheEntry = request.cacheEntry
                val cacheHeaders: Map<String, String>
                if (cacheEntry == null) {
                    cacheHeaders = Collections.emptyMap()
                } else {
                    val headerMap = HashMap<String, String>()
                    val etag = cacheEntry.etag
                    if (etag != null) {
                        headerMap["If-None-Match"] = etag
                    }
                    val lastModified = cacheEntry.lastModified
                    if (lastModified > 0L) {
                        val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        format.timeZone = TimeZone.getTimeZone("GMT")
                        headerMap["If-Modified-Since"] = format.format(Date(lastModified))
                    }
                    cacheHeaders = headerMap
                }
                val response = (primary as HttpStack).executeRequest(request, cacheHeaders)
                httpResponse = response
                val statusCode = response.statusCode
                val headers = Collections.unmodifiableList(response.headers)
                // A 304 returns the not-modified response from ResponseHelper with this response's
                // headers and skips reading the body.
                if (statusCode == 304) {
                    SystemClock.elapsedRealtime()
                    return ResponseHelper.notModifiedResponse(request, headers)
                }
                val content = response.content as InputStream?
                val body: ByteArray = if (content != null) {
                    ResponseHelper.readBytes(content, response.contentLength, secondary as ResponseData)
                } else {
                    ByteArray(0)
                }
                responseContents = body
                val requestLifetime = SystemClock.elapsedRealtime() - requestStart
                // The response is logged when debug logging is on, or always when the request took
                // more than 3000 ms.
                if (NetLog.DEBUG || requestLifetime > 3000L) {
                    NetLog.verbose(
                        "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        request, requestLifetime, body.size, statusCode, request.retryPolicy.currentRetryCount
                    )
                }
                // Non-2xx statuses are turned into an IOException so they go through the same
                // failure handling as transport errors. There, the saved response and body decide
                // what happens.
                if (statusCode < 200 || statusCode > 299) {
                    throw IOException()
                }
                SystemClock.elapsedRealtime()
                return DataHolder(body, false, headers)
            } catch (e: IOException) {
                e
            }

            val retry: RetryAttempt
            // How failures are classified: a socket timeout retries; a malformed URL is fatal; no
            // response at all throws NoConnectionException. With a body, 401 and 403 retry as
            // auth, other 4xx statuses throw ClientErrorException, and anything else throws
            // RequestFailureException. A response without a body retries as network.
            if (error is SocketTimeoutException) {
                retry = RetryAttempt("socket", false, RequestFailureException(), 19)
            } else {
                val url = request.url
                if (error is MalformedURLException) {
                    throw RuntimeException("Bad URL " + url, error)
                }
                val failedResponse = httpResponse ?: throw NoConnectionException(error)
                val statusCode = failedResponse.statusCode
                NetLog.error("Unexpected response code %d for %s", statusCode, url)
                if (responseContents != null) {
                    val headers = Collections.unmodifiableList(failedResponse.headers)
                    SystemClock.elapsedRealtime()
                    if (headers != null && !headers.isEmpty()) {
                        val headerMap = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
                        for (header in headers as List<HttpHeader>) {
                            headerMap[header.name] = header.value
                        }
                    }
                    if (statusCode != 401 && statusCode != 403) {
                        if (statusCode >= 400 && statusCode <= 499) {
                            throw ClientErrorException()
                        }
                        throw RequestFailureException()
                    }
                    retry = RetryAttempt("auth", false, RequestFailureException(), 19)
                } else {
                    retry = RetryAttempt("network", false, RequestFailureException(), 19)
                }
            }

            val reason = retry.reason as String
            val retryPolicy = request.retryPolicy
            val timeout = retryPolicy.currentTimeoutMs
            try {
                val failure = retry.error as HttpException
                // Each retry increments the count and doubles the timeout (timeout * 1.0 +
                // timeout), so 2500 ms becomes 5000 ms. Once the count exceeds 1 the failure is
                // thrown, so a policy whose count starts at 0 allows one retry.
                val retryCount = ++retryPolicy.currentRetryCount
                retryPolicy.currentTimeoutMs = (timeout * 1.0f).toInt() + timeout
                if (retryCount > 1) {
                    throw failure
                }
            } catch (ex: HttpException) {
                // The give-up marker records the reason and the timeout in effect before it was
                // doubled.
                request.addMarker("$reason-timeout-giveup [timeout=$timeout]")
                throw ex
            }
            request.addMarker("$reason-retry [timeout=$timeout]")
        }
    }

    companion object {

        /**
         * Fails fast with a NullPointerException that names the resource when btnAllowPermission
         * is missing. It then builds a kind-14 holder with the root, which must be a LinearLayout,
         * in primary and the button in secondary.
         */
        @JvmStatic
        fun bind(view: View): DispatchHolder {
            val button = view.findViewById<View>(R.id.btnAllowPermission) as AppCompatButton?
            if (button == null) {
                val resourceName = view.resources.getResourceName(R.id.btnAllowPermission)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            return DispatchHolder(view as LinearLayout, false, button, 14)
        }

        /**
         * Wraps the throwable and request in an ErrorResult whose first argument is null.
         */
        @JvmStatic
        fun errorResult(request: ImageRequest, e: Throwable): ErrorResult {
            return ErrorResult(null, request, e)
        }
    }
}
