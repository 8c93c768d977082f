/*
 * Gives one class many unrelated jobs: the integer `kind` and the untyped `target` field decide
 * what an instance works on, and each method casts `target` to the type it needs. An instance
 * therefore only works for the calls that match the object it was built with, and a mismatched
 * call fails with a cast error. The roles cover ad settings read from a JSON object, forwarding
 * ad-show events, menu, toolbar, app bar and swipe callbacks, a crash settings cache and
 * uncaught-exception handling, JSON writing and reading, a fixed single-segment index and cue
 * list, purchase logging, and memory-cache key building and lookup for images. The companion keeps
 * two shared instances, each created on first request, and a helper that turns a cache hit into a
 * load result.
 */
package app.ads.core

import accessibility.ViewCommand
import app.dialog.ConfirmListener
import adcallbacks.NativeAdClickListener
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.appcompat.app.B_2
import androidx.appcompat.app.C_2
import menu.ActionMenuHost as ActionMenuView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import toolbar.ToolbarHost as Toolbar
import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.Subtitle
import coil.memory.MemoryCache
import com.android.billingclient.api.p_2
import com.facebook.appevents.k_2
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig
import com.google.android.gms.internal.play_billing.zzco
import appbar.AppBarHost as AppBarLayout
import behaviors.SwipeDismissHost as SwipeDismissBehavior
import com.google.android.material.internal.b_2
import com.moloco.sdk.acm.services.d_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import app.music.parser.MusicDetailParser
import common.EmptyMaps
import common.MapUtils
import continuations.TaskContinuation
import crash.CrashController as CrashHandler
import crash.CrashUtils
import crash.TaskAwaiter
import crash.UncaughtExceptionTask
import app.storage.FileStore
import dash.DashSource
import dash.SegmentIndex
import dashmodel.SegmentUri
import decoding.DecodeMath
import app.music.task.DownloadUtils
import com.grack.nanojson.JsonParserException
import eventlog.TrackedEvent
import download.core.HandlerExecutor
import fonts.FontCallback
import imaging.ImageUtils
import imageutil.RequestHelper as RequestChecks
import inject.InstanceFactory
import intercept.InterceptorChain
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringReader
import java.io.StringWriter
import java.math.BigDecimal
import java.util.Currency
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.TimeoutException
import jsonlite.JsonLexer
import com.grack.nanojson.JsonObject
import jsonlite.JsonParseException
import jsonout.JsonValueWriter
import jsonout.JsonWriterConfig
import keys.CacheKeyer
import loader.ImageLoaderImpl
import loader.LoadListener
import J3.b_2 as CachedImage
import memcache.TwoLevelCache
import menu.AppMenu
import menu.MenuCallback
import menu.PresenterCallback
import metrics.MetricsRecorder
import metrics.MetricsStore
import model.KeyedPair
import music.tzh.zzyy.weezer.R
import music.tzh.zzyy.weezer.ad.FullNativeAdActivity
import music.tzh.zzyy.weezer.bean.keep.MusicData
import org.json.JSONObject
import jsonpath.JsonPathUtils
import request.CacheModes
import imagerequest.ImageOptions as LoadOptions
import imagerequest.ImageRequest as LoadRequest
import request.LoadSuccess
import requestsvc.RequestService
import settings.SettingsProvider
import app.music.player.MoreMenuClickListener
import app.music.player.PlaylistMenuClickListener
import safety.CrashGuard as CrashShield
import sizing.ImageSize as TargetSize
import timesync.ServerClock
import app.util2.ToastUtils
import toolbar.MenuItemRelay
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import viewcompat.ViewCompatSupport
import androidx.core.view.WindowInsetsCompat as WindowInsetsState

/**
 * In the shown code only onConfirm reads `kind`, choosing between two listener types; the other
 * methods depend only on what `target` holds.
 */
class AdDispatcher(val kind: Int) : Subtitle, TrackedEvent
    , NativeAdClickListener, SegmentIndex, InsetsListener,
    ConfirmListener, ViewCommand, InstanceFactory, PresenterCallback,
    MenuCallback, FontCallback, AdShowListener {

    // Set by the constructors and replaced later by validateAndStoreProducts and
    // getPrimaryInstance; as a JvmField, Java callers read and write it directly.
    @JvmField
    var target: Any? = null

    // Pairs any target with any kind, so the caller must choose a pair the intended methods can
    // cast.
    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    // Only the loader is kept; computeMemoryCacheKey and findCachedBitmap read it back from
    // `target`, and requestService is not stored.
    constructor(imageLoader: ImageLoaderImpl, requestService: RequestService) : this(7) {
        target = imageLoader
    }

    // Only the path is resolved here; the file need not exist yet, since readCachedSettings checks
    // for it on each read.
    constructor(fileStore: FileStore) : this(14) {
        target = File(fileStore.directory, "com.crashlytics.settings.json")
    }

    constructor(handler: Handler) : this(4) {
        // `target` holds the HandlerExecutor built around the handler, not the handler itself.
        target = HandlerExecutor(handler, 0)
    }

    constructor(context: Context) : this(27) {
        // logPurchase later casts `target` back to this same type.
        target = k_2(context, null)
    }

    // Reads the ad settings object that getPrimaryInstance parses into `target`; the error is
    // logged under the "mixad" tag before the fallback is returned.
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
            // Same pattern as getSameInterval: a missing "showCount" key gives 50, and a failed
            // cast, such as on the secondary instance whose target stays null, is caught and also
            // gives 50.
            return  (target as JsonObject).getInt("showCount",50)
        }catch (e:Exception){
            Log.e("mixad", e.message,e)
            return 50
        }
    }

    fun getOpenIvTime(): Int {
        try {
                // The key is the lowercase "openivtime"; its default is 30.
                return (target as JsonObject).getInt("openivtime", 30)
        }catch (e:Exception){
            Log.e("mixad", e.message,e)
            return 30
        }
    }

    override fun onConfirm() {
        // Kind 17 expects a PlaylistMenuClickListener as target; every other kind treats target as
        // a MoreMenuClickListener.
        when(kind){
            17->{
                val listener = target as PlaylistMenuClickListener
                val musicData: MusicData? = listener.music
                // With no music selected nothing happens at all: no removal, no toast and no
                // dismissal of the sheet.
                if (musicData != null) {
                    DownloadUtils.removeDownload(musicData)
                    // Only for playlists with sortOrder 3 is the row also removed from the shown
                    // list; removeItem runs before refresh so the refresh sees the shorter list.
                    if (listener.playlist.sortOrder == 3) {
                        val callback = listener.callback
                        if (callback != null) {
                            callback.removeItem(listener.index)
                            callback.refresh()
                        }
                    }
                    ToastUtils.showToastResource(R.string.delete_success)
                    listener.bottomSheet.dismiss()
                }
            }
            else->{
                val moreMenuClickListener = target as MoreMenuClickListener
                if (moreMenuClickListener.musicData != null) {
                    // The holder must also implement ConfirmListener or this cast fails; the
                    // confirmation is passed on only when musicData is set.
                    val holder = moreMenuClickListener.holder as ConfirmListener
                   holder.onConfirm()
                }
            }
        }
    }

    override fun create(): Any {
        val holder = target as ValueHolder

        // A new MetricsRecorder is built on every call from the holder's second and source fields;
        // nothing is cached between calls.
        return MetricsRecorder(holder.second as MetricsStore, holder.source as d_2)
    }

    override fun onTypefaceReady(typeface: Typeface?) {
        val textHelper = target as b_2
        // i(false) runs only when m accepts the typeface, which may be null here.
        if (textHelper.m(typeface)) {
            textHelper.i(false)
        }
    }

    fun updateTimestamp() {
        val dashSource = target as DashSource
        val offsetMs: Long
        // Reading the flag and the offset under the clock's lock keeps them consistent with each
        // other; when the clock is not initialized a constant is stored instead of an offset.
        synchronized(ServerClock.lock) {
            offsetMs = if (ServerClock.isInitialized) ServerClock.offsetMs else -9223372036854775807L
        }
        dashSource.timeOffsetMs = offsetMs
        // The offset is set before processManifest runs, so the manifest pass sees the new value.
        dashSource.processManifest(true)
    }

    override fun onSubMenuOpened(menu: AppMenu): Boolean {
        // Only the root menu notifies the window callback; for a submenu the method still returns
        // true.
        if (menu === menu.rootMenu()) {
            val delegate = target as C_2
            if (delegate.Y) {
                val callback: Window.Callback? = delegate.E.getCallback()
                if (callback != null && !delegate.j0) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true;
    }

    override fun onMenuModeChanged(menu: AppMenu) {
        // Forwards the mode change to the callback in O; nothing happens when it is unset.
        val callback = (target as ActionMenuView).O
        if (callback != null) {
            callback.onMenuModeChanged(menu);

        }
    }

    override fun canSwipeDismiss(view: View?): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
      // Only when w accepts the view is it slid a full width sideways and made fully transparent;
      // otherwise false is returned and the view is left unchanged.
      if (behavior.w(view)){
          val viewMap = ViewCompatSupport.viewMap
          val isRtl = view!!.getLayoutDirection() == 1
          val swipeDirection = behavior.d
          // The slide goes left when d is 0 in a right-to-left layout or d is 1 in a left-to-right
          // one; for example a 300 px wide view with d = 1 in left-to-right is offset by -300.
          val dismissToLeft = swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl
          view.offsetLeftAndRight(if (dismissToLeft) -view.getWidth() else view.getWidth())
          view.setAlpha(0.0f)
          return true
      }else{
          return  false
      }
    }

    override fun onApplyWindowInsets(view:View?, insets:WindowInsetsState?):WindowInsetsState? {
        val appBarLayout =target as AppBarLayout
        val viewMap = ViewCompatSupport.viewMap
        // The insets are kept only when the app bar fits system windows; otherwise null is stored.
        val appliedInsets:WindowInsetsState? = if (appBarLayout.getFitsSystemWindows()) insets else null
        // Objects.equals also compares null correctly, and the redraw flag and layout request are
        // only updated when the stored insets actually change.
        if (!Objects.equals(appBarLayout.z, appliedInsets)) {
            appBarLayout.z = appliedInsets
            appBarLayout.setWillNotDraw(!(appBarLayout.O != null && appBarLayout.getTopInset()>0))
            appBarLayout.requestLayout()
        }
        // The insets are returned unchanged in both cases, so dispatch to children is not consumed
        // here.
        return insets
    }

    // Finds the panel owning the root menu, or the menu itself when it is the root, and hands it
    // to the delegate; a submenu always passes true to t, while a root menu passes
    // allMenusAreClosing.
    override fun updateMenuSelection(menu: AppMenu, allMenusAreClosing: Boolean) {
        val rootMenu = menu.rootMenu()
        val isSubMenu = rootMenu !== menu
        var panelMenu = menu
        if (isSubMenu) {
            panelMenu = rootMenu
        }
        val delegate = target as C_2
        val panels = delegate.e0
        val length = if (panels != null) panels.size else 0
        var index = 0
        var panel:B_2?=null
        // Linear scan of e0 that stops at the first panel whose h is the same menu object; null
        // entries are skipped, and a null array gives length 0, so nothing is done.
        while (true) {
                if (index < length) {
                    val candidate = panels!![index]
                    if (candidate != null && candidate.h === panelMenu) {
                        panel=candidate
                        break
                    }
                }else{
                    break;
                }
                index++
        }

        if (panel != null) {
            if (isSubMenu) {
                delegate.r(panel.a, panel, rootMenu)
                delegate.t(panel, true)
            } else {
                delegate.t(panel, allMenusAreClosing)
            }
        }
    }

    override fun onMenuItemSelected(menu: AppMenu, item:MenuItem):Boolean {
        val menuView =target as ActionMenuView
        // T must be a MenuItemRelay whose owner is the toolbar; the item goes first to c0.a and
        // then to the toolbar's e0 listener, and false is returned when T is null or neither
        // handles the item.
        val callback = menuView.T
        if (callback != null) {
            val toolbar = (callback as MenuItemRelay).owner as Toolbar
            val handled: Boolean
            if (toolbar.c0.a(item)) {
                handled = true
            } else {
                val listener = toolbar.e0
                handled = listener?.onMenuItemClick(item) ?: false
            }
            if (handled) {
                return true
            }
        }
        return false
    }

    override fun onAdShowFailed(molocoAdError:MolocoAdError) {
        MolocoLogger.debug(
            "AdShowListenerTrackerImpl",
            "onAdShowFailed: $molocoAdError"
        )
        // The cast is to a nullable type, so a null target skips forwarding without throwing, but
        // a target of another type still fails the cast; the three other ad callbacks below follow
        // the same log-then-forward pattern.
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

    // This no-argument click callback is separate from the overload taking a MolocoAd: it works on
    // the full-screen native ad activity, showing the close icon and hiding both hint views.
    override fun onAdClicked() {

        val activity =target as FullNativeAdActivity
        (activity.binding.closeIcon as AppCompatImageView).setVisibility(View.VISIBLE)
        (activity.binding.hintText as AppCompatTextView).setVisibility(View.GONE)
        (activity.binding.hintIcon as AppCompatImageView).setVisibility(View.GONE)
    }


    // Always reports true whatever `target` holds.
    override fun isExplicit(): Boolean {
       return true
    }

    fun validateAndStoreProducts(list:ArrayList<*>) {
        // An empty list is rejected before anything is stored.
        if (list.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val hashSet = HashSet<Any?>()
        for (element in list) {
            val product = element as p_2
            // Products of type "play_pass_subs" are left out of the type set, so they may be mixed
            // with one other type: ["subs", "play_pass_subs"] gives {subs} and passes, while
            // ["subs", "inapp"] gives two types and throws.
            if ("play_pass_subs" != product.b) {
                hashSet.add(product.b)
            }
        }
        if (hashSet.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // On success `target` is replaced, so the instance no longer holds what its constructor
        // put there.
        target = zzco.zzk(list)
    }

    fun handleUncaughtException(settingsProvider:SettingsProvider, t:Thread, e:Throwable) {
        val crashHandler = target as CrashHandler
        // Locking on the crash handler makes uncaught exceptions arriving from several threads get
        // handled one after another.
        synchronized(crashHandler) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + t.getName()
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val worker = crashHandler.executors.worker
            val exceptionTask = UncaughtExceptionTask(crashHandler, currentTimeMillis, e, t, settingsProvider)
            // Chain the handling task onto the worker's serial task queue.
            val task = synchronized(worker.lock) {
                // The tail is replaced and read back inside the same lock, so the task awaited
                // below is exactly this one, and any task chained later waits behind it.
                worker.tail = worker.tail.continueWithTask(worker.executor, TaskContinuation(exceptionTask, 8))
                worker.tail
            }
            try {
                // The crashing thread blocks here until the queued task completes; a
                // TimeoutException is logged as a settings timeout and any other exception is
                // logged with its cause, and neither is rethrown.
                TaskAwaiter.await(task)
            } catch (timeout: TimeoutException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null
                )
            } catch (exception: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception)
            }
        }
    }

    // Returns null when the settings file is missing, cannot be read or is not valid JSON;
    // failures are logged rather than thrown.
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val settingsFile = target as File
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
            // The finally block runs on every path, including the early return for a missing file,
            // where stream is still null.
            CrashUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
    }

    // With one event at time 0 and -1 reported as the next event index, the single cue list from
    // getCues covers the whole timeline.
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

    // A new map is built on each call: "format" and "adapter_class" are always present, while
    // "ad_unit" and "adapter_name" are added only when non-null.
    override fun getParameters(): HashMap<String, Any?> {

        val hashMap = HashMap<String, Any?>()
        val networkConfig = target as NetworkConfig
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

    fun toJsonString( value:Any?):String {
        val stringWriter = StringWriter()
        try {
            val config= target as JsonWriterConfig
            // Writer settings come from the JsonWriterConfig on target; an IOException is
            // swallowed and whatever reached the StringWriter is returned.
            val jsonWriter =JsonValueWriter( stringWriter, config.adapters, config.indent, config.lenient, config.serializeNulls)
            jsonWriter.write(value)
            jsonWriter.finish()
            // Flushing before toString makes buffered output reach the StringWriter.
            jsonWriter.out.flush()
        } catch (ignored: IOException) {
        }
        return  stringWriter.toString()
    }

    @Throws(JsonParseException::class)
    fun fromJson( json:String):  Any?{
        val stringReader =StringReader(json)
        val lexer= JsonLexer(stringReader)
        val holder = ValueHolder(1)
        holder.source = lexer
        // Reads a single value, then requires the next token to be 0, meaning end of input; "1 2"
        // reads 1 and then fails with "Expected end of input".
        holder.nextToken(false, false)
        val any: Any? = holder.readValue()
        if (holder.nextToken(false, false) != 0) {
            throw  lexer.error(  "Expected end of input, got " +  holder.current, true,null)
        } else {
            val type = target as Class<*>
            // A target of Any accepts every value, null included; any other class needs a non-null
            // value of an assignable type, so JSON null always fails there, and a String target
            // given "5" fails too.
            if (type == Any::class.java || any != null && type.isAssignableFrom(any.javaClass)) {
                return type.cast(any)
            } else {
                throw  lexer.error(  "JSON did not contain the correct type, expected " + type.getSimpleName() + ".", true, null)
            }
        }
    }

    override fun getCues(timeUs: Long): List<Cue> {
        // The same list is returned for every time, matching the single event declared above.
        @Suppress("UNCHECKED_CAST")
        return target as List<Cue>
    }

    // Describes exactly one segment, numbered 0, starting at time 0 and spanning the whole period,
    // whose URL is always the SegmentUri held in target.
    override fun getSegmentCount(startAtUs: Long): Long {
        return 1L
    }

    override fun getNextSegmentAvailableTimeUs(startAtUs: Long, nowUnixTimeUs: Long): Long {
        return -9223372036854775807L
    }

    override fun getFirstAvailableSegmentNum(periodStartUs: Long, nowUnixTimeUs: Long): Long {
        return 0L
    }

    override fun getSegmentNum(timeUs: Long, periodStartUs: Long): Long {
        return 0L
    }

    override fun getAvailableSegmentCount(periodStartUs: Long, nowUnixTimeUs: Long): Long {
        return 1
    }

    override fun getFirstSegmentNum(): Long {
        return 0L
    }

    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long {
        // The duration is the full period duration, as the single segment covers the period.
        return  periodDurationUs
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return  0L
    }

    override fun getSegmentUrl(segmentNum: Long):  SegmentUri {
        return target as SegmentUri
    }

    fun logPurchase( bigDecimal:BigDecimal,  currency: Currency,  bundle:Bundle) {
        val logger = target as k_2
        // Two crash guards nest: a throwable from h is reported against the class, anything
        // escaping the class-level check is reported against the instance, and if either is
        // already marked as crashing the purchase is skipped silently.
        if (!CrashShield.isObjectCrashing(logger)) {
            try {
                if (!CrashShield.isObjectCrashing(k_2::class.java)) {
                    try {
                        logger.h( bigDecimal,  currency,  bundle,false, null)
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(k_2::class.java, th)
                    }
                }
            } catch (th: Throwable) {
                CrashShield.handleThrowable(logger, th)
            }
        }
    }

    /**
     * Combine all the variables that affect the result of this request and generate a unique key
     * for it in memory.
     */
    fun computeMemoryCacheKey(
        request: LoadRequest,
        data:Any,
        options: LoadOptions,
        listener: LoadListener
    ): MemoryCache.Key? {
        // Keyers are tried in order; the first whose registered type matches the data's class and
        // that yields a non-null key wins.
        val keyers: List<*> = (target as ImageLoaderImpl).components.keyers
        val size = keyers.size
        var index = 0
        var cacheKey: String? = null
        while (true) {
            if (index >= size) {
                cacheKey = null
                break
            }
            val pair = keyers.get(index) as KeyedPair
            val keyer = pair.first as CacheKeyer
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                // Kind 0 treats the data as a File and any other kind as a Uri; for example
                // /a/b.png last modified at 1000 gives "/a/b.png:1000", and an android.resource
                // URI with uiMode 0x21 gives the URI followed by "-32".
                when (keyer.kind) {
                    0 -> {
                        val file = data as File
                        cacheKey = file.getPath() + ":" + file.lastModified()
                    }
                    else -> {
                        val uri = data as Uri
                        if (uri.getScheme() == "android.resource") {
                            val uriString = uri.toString()
                            val configuration: Configuration = options.context.getResources().getConfiguration()
                            val defaultConfig = ImageUtils.defaultConfig
                            // Resource URIs also depend on the night mode bits of the configuration.
                            cacheKey = uriString + "-" + (configuration.uiMode and 0x30)
                        } else {
                            cacheKey = uri.toString()
                        }
                    }
                }
                if (cacheKey != null) {
                    break
                }
            }
            index++
        }

        // Without a key the memory cache is not used for this request.
        if (cacheKey == null) return null
        val extras:Map<*, *> = request.parameters.entries
        val emptyExtras = EmptyMaps.instance
        val extrasCopy: Map<String, String>
        // Empty parameters reuse the shared empty map instead of allocating a new one.
        if (extras.isEmpty()) {
            extrasCopy = emptyExtras
        } else {
            extrasCopy = LinkedHashMap<String, String>()
            val iterator = extras.entries.iterator()
            // Any parameter entry ends in a ClassCastException.
            if (iterator.hasNext()) {
                iterator.next()
                throw ClassCastException()
            }
        }
        if (extrasCopy.isEmpty()) {
            return MemoryCache.Key(cacheKey, emptyExtras)
        }
        return MemoryCache.Key(cacheKey, MapUtils.toLinkedHashMap(extrasCopy))
    }

    fun findCachedBitmap(request:LoadRequest, key:MemoryCache.Key, size: TargetSize, scale:Int):CachedImage? {
        // When the request's cache policy forbids reading, the memory cache is not consulted at
        // all.
        if (!CacheModes.canRead(request.cachePolicy)) return null
        val imageLoader = (target as ImageLoaderImpl)
        val memoryCache = imageLoader.memoryCacheLazy.value as TwoLevelCache?
        var cached: CachedImage? = null
        if (memoryCache != null) {
            // The strong cache is checked first and the weak cache only on a miss there.
            cached = memoryCache.strongCache.get(key)
            if (cached == null) {
                cached = memoryCache.weakCache.get(key)
            }
        }
        if (cached == null)  return null

        val bitmap = cached.bitmap
        val config = bitmap.getConfig()
        val config1 = config ?: Bitmap.Config.ARGB_8888
        val sdkInt = Build.VERSION.SDK_INT
        // HARDWARE is only checked from API 26 on; a bitmap with no config counts as ARGB_8888,
        // and hardware bitmaps are refused when the request disallows them.
        val isHardware = sdkInt >= 26 && config1 == Bitmap.Config.HARDWARE
        if (isHardware && !request.allowHardware) {
            return null
        }
        val sampledValue = cached.extras.get("coil#is_sampled")
        val isSampled: Boolean
        // A missing or non-Boolean sampled flag counts as not sampled.
        if (sampledValue is Boolean){
            isSampled = sampledValue
        }else{
            isSampled=false
        }
        // A request for the original size needs full resolution, so a sampled entry is refused.
        if (size == TargetSize.original) {
            return if (isSampled) null else cached
        }

        // When a transformation size is recorded in the key, only an exact textual match with the
        // requested size counts as a hit.
        val transformationSize = key.u.get("coil#transformation_size") as String?
        return if (transformationSize != null) {
            if (transformationSize == size.toString()) cached else null
        } else {
            val width = bitmap.getWidth()
            val height = bitmap.getHeight()
            val widthDimension = size.width
            // A negative dimension is treated as unbounded by mapping it to Int.MAX_VALUE.
            val targetWidth = if (widthDimension >= 0) widthDimension else Int.MAX_VALUE
            val heightDimension = size.height
            val targetHeight = if (heightDimension >= 0) heightDimension else Int.MAX_VALUE
            val multiplier = DecodeMath.sizeMultiplier(width, height, targetWidth, targetHeight, scale)
            val inexact = RequestChecks.allowInexactSize(request)
            if (inexact) {
                // The multiplier is capped at 1 and a hit needs either scaled side within 1 px of
                // its target; with a multiplier of 0.5, a 200 px wide bitmap matches a target
                // width of 100.
                val capped = if (multiplier > 1.0) 1.0 else multiplier
                if (Math.abs(targetWidth - capped * width) <= 1.0) {
                    return cached
                }
                if (Math.abs(targetHeight - capped * height) <= 1.0) {
                    return cached
                }
            } else {
                // An exact request needs each side either unbounded or within 1 px of the bitmap's
                // own size.
                if ((targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE || Math.abs(targetWidth - width) <= 1)
                    && (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE || Math.abs(targetHeight - height) <= 1)) {
                    return cached
                }
            }
            // An exact request with a multiplier other than 1 is refused; an inexact one is
            // refused only when it would need to upscale a sampled bitmap.
            if (multiplier != 1.0 && !inexact) return null
            if (multiplier > 1.0 && isSampled) null else cached
        }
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
                    mAdDispatcher.target = JsonPathUtils.parse(MusicDetailParser.getAdConfigJson())

                } catch (e: JsonParserException) {
                    Log.e("mixad", e.message, e)
                }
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

        @JvmStatic
        fun buildImageResult(chain : InterceptorChain?, request:LoadRequest, key :MemoryCache.Key, cached: CachedImage): LoadSuccess {
            val bitmap:Bitmap = cached.bitmap
            val resources: Resources = request.context.getResources()
            val drawable:BitmapDrawable = BitmapDrawable(resources, bitmap)
            val extras: Map<*, *> = cached.extras
            val diskCacheKeyValue = extras.get("coil#disk_cache_key")
            val diskCacheKey :String?
            if (diskCacheKeyValue is String) {
                 diskCacheKey = diskCacheKeyValue
            }else{
                diskCacheKey=null
            }
            val sampledValue = extras.get("coil#is_sampled")
            val   isSampled:Boolean
            if(sampledValue is   Boolean){
                isSampled=sampledValue
            } else {
                isSampled=false
            }
            val defaultConfig :Bitmap.Config= ImageUtils.defaultConfig

            var isPlaceholderCached= false
            if (chain !=null){
                if ( chain.isPlaceholderCached){
                    isPlaceholderCached=true;
                }
            }

           return  LoadSuccess(drawable, request, 1, key, diskCacheKey, isSampled, isPlaceholderCached)
        }
    }
}
