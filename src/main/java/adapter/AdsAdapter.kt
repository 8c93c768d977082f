/*
 * Routes many unrelated callback roles through one class: each instance stores one untyped
 * `delegate` and an integer `kind` that the constructors pick, and every method casts `delegate`
 * to the single type that role needs. Calling a method on an instance built for another role fails
 * with ClassCastException. The companion keeps two lazily made shared instances. One wraps an
 * OkHttpClient and backs postRequest and executeRequest. The other holds a concurrent set of event
 * strings, seeded from MusicDetailParser's saved events and grown through submit and addEvent, and
 * a timer runs SessionEventTask with it. Other roles cover Facebook session-event state, MP4-boxed
 * WebVTT cue parsing, menu presenter callbacks, Vungle interstitial forwarding, AppLovin revenue
 * reporting and billing activity results.
 */
package adapter

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.view.menu.BaseMenuPresenter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.media3.common.C
import androidx.media3.common.FlagSet
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.webvtt.WebvttCueParser
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import ads.callback.PriorityAdLoader
import app.billing.PurchaseParams
import app.dialog.ConfirmListener
import app.music.player.PlaylistMenuClickListener
import app.music.task.DownloadUtils
import app.db.DbController
import app.report.SessionEventTask
import app.util2.ToastUtils
import app.music.parser.MusicDetailParser
import coil.memory.MemoryCache
import com.android.billingclient.api.ProxyBillingActivityV2
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.PersistedEvents
import com.facebook.appevents.SessionEventsState
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.firebase.analytics.connector.AnalyticsConnector
import androidx.core.view.ViewConfigurationCompat
import android.view.ViewConfiguration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer as RxConsumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.callback.ResultCallback
import app.task.ApiTask
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.internal.play_billing.zze
import com.vungle.ads.BaseAd
import com.vungle.ads.InterstitialAdListener
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter
import java.io.IOException
import java.net.Proxy
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.EnumMap
import java.util.Timer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import music.tzh.zzyy.weezer.ad.FullNativeAdActivity

/**
 * One type for all roles: only the interfaces whose methods match the stored delegate can be used
 * on a given instance, and the menu and confirm callbacks also branch on kind.
 */
class AdsAdapter : InterstitialAdListener, MaxAdRevenueListener, SubtitleParser,
    ConfirmListener, OnApplyWindowInsetsListener, MenuPresenter.Callback, ActivityResultCallback<ActivityResult> {

    /**
     * Fixed at construction, either from a constructor argument or from a constant (0, 12, 14 or
     * 22); here only onCloseMenu, onOpenSubMenu and onConfirm read it.
     */
    @JvmField
    val kind: Int

    /**
     * The one object each role works on, cast unchecked by every method; getScheduler assigns it
     * after construction, so it may be null until then.
     */
    @JvmField
    var delegate: Any? = null

    /** The row's text view when built as a list-row binding (kind 12). */
    @JvmField
    var titleText: AppCompatTextView? = null

    /**
     * Logs under the renderer's tag first, then forwards to the EventDispatcher delegate; a null
     * error still logs, then throws NullPointerException at the forward.
     */
    fun onAudioSinkError(audioSinkError: Exception?) {
        androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val eventDispatcher = (delegate as AudioRendererEventListener.EventDispatcher)
        // The error is posted only when the dispatcher has a handler; otherwise it is
        // dropped.
        eventDispatcher.audioSinkError(audioSinkError!!)
    }

    fun a(value: Int) {}

    fun getMode(): Int {
        return 1
    }

    /**
     * For a submenu the whole chain is closed from its root menu before the presenter's callback
     * hears of it; a null callback makes the close silent.
     */
    override fun onCloseMenu(menu: MenuBuilder, preventUpdate: Boolean) {
        // Kind 24 keeps an activity delegate; every other kind here expects a BaseMenuPresenter.
        if (kind == 24) {
            (delegate as AppCompatActivity).closeOptionsMenu()
            return
        }
        if (menu is SubMenuBuilder) {
            menu.rootMenu.close(false)
        }
        val cb = (delegate as BaseMenuPresenter).callback
        cb?.onCloseMenu(menu, preventUpdate)
    }

    /**
     * Returns the fixed C.UUID_NIL constant, so every call yields the same value.
     */
    fun getAnonymousId(): UUID? {
        return C.UUID_NIL
    }


    /**
     * Lookup-or-create on the delegate map: a missing entry gets a new SessionEventsState from the
     * context's attribution identifiers and anonymous device GUID; when no identifiers are found,
     * null is returned and nothing is stored. It shares the instance lock with the other
     * session-state methods.
     */
    @Synchronized
    fun getSessionState(accessTokenAppId: AccessTokenAppIdPair): SessionEventsState? {
        var sessionState: SessionEventsState? =
            (delegate as HashMap<AccessTokenAppIdPair, SessionEventsState>)[accessTokenAppId]

        if (sessionState == null) {
            val context = com.facebook.o_2.a()
            val attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(context)
            if (attributionIdentifiers != null) {
                sessionState = SessionEventsState(attributionIdentifiers, AppEventsLogger.getAnonymousAppDeviceGUID(context))
            }
        }

        // An existing state is put back under its key as well; a new one is stored so later calls
        // and peekSessionState find it.
        if (sessionState != null) {
            (delegate as HashMap<AccessTokenAppIdPair, SessionEventsState>)[accessTokenAppId]= sessionState
            return sessionState
        }

        return null
    }

    /**
     * Builds a POST HttpRequest and runs it through executeRequest on this same instance, so it
     * only works on the instance from getHttpClient, whose delegate is the OkHttpClient.
     */
    @Throws(IOException::class)
    fun postRequest(path: String, headers: ArrayMap<*, *>, body: ByteArray): PurchaseParams {
        val config = com.smaato.sdk.core.remoteconfig.publisher.b_2.l().m()
        val builder = HttpRequest()
        builder.method = "POST"
        builder.url = path
        builder.body = body
        builder.setHeaders(headers)
        builder.config = config
        return this.executeRequest(HttpCall(builder))
    }

    /**
     * The delegate must be an Executor; the kind-14 constructor supplies one that posts onto a
     * Handler, so the queued task runs on that handler's thread after the request is flagged and
     * tagged here.
     */
    fun postResponse(request: P3.i, response: C2.o_2, runnable: s7.s_2?) {
        synchronized(request.w) {
            request.B = true
        }
        request.a("post-response")
        (delegate as java.util.concurrent.Executor).execute(Aa.a_2(request, response, runnable, false, 3))
    }

    /**
     * The returned Maybe is cold: the fromCallable task does not run, and target hears nothing,
     * until a caller subscribes. An error is logged under weezer_event before target.onError, and
     * the terminate action does nothing.
     */
    fun observe(target: ResultCallback, key: String): Maybe<Any> {
        // Posts the event batch key (ApiTask kind 0) on the io scheduler; target hears the result
        // on the main thread.
        val source = ApiTask(0, this, key)
        val subscribed: Maybe<Any> = Maybe.fromCallable(source).subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observed = subscribed.observeOn(scheduler)
        val firstCallback = RxConsumer<Throwable> { Log.e("weezer_event", it.toString()); target.onError(it) }
        val firstStage = observed.doOnError(firstCallback)
        val secondCallback = RxConsumer<Any> { target.onSuccess(it) }
        val secondStage = firstStage.doOnSuccess(secondCallback)
        val finalCallback = Action { }
        return secondStage.doOnTerminate(finalCallback)
    }

    /**
     * Runs the call synchronously on the calling thread and throws IOException on network failure.
     * Result: count is the HTTP status and label is the body text or "". Example: 200 with body
     * {"ok":1} gives count 200 and label {"ok":1}; 429 gives count 429 and label "".
     */
    @Throws(IOException::class)
    fun executeRequest(request: HttpCall): PurchaseParams {
        // With a null media type the body carries no content type of its own; any Content-Type
        // must come from the headers.
        val body = request.body?.let { it.toRequestBody(null) }
        val builder1 = Request.Builder()
        builder1.method(request.method, body)
        builder1.url(request.url)
        // A header with several values goes through removeHeader, then addHeader for each value; one
        // value uses header; an empty list adds nothing.
        for((key, value) in request.headers){
            if (value.size > 1) {
                builder1.removeHeader(key)
                for (str2 in value) {
                    builder1.addHeader(key, str2)
                }
            } else if (value.size == 1) {
                builder1.header(key, value[0])
            }
        }
        val request1 = builder1.build()
        val response = (delegate as OkHttpClient).newCall(request1).execute()
        val i = response.code
        // A 429 answer is closed unread and reported with an empty body.
        val body1 = if (i == 429) null else response.body
        val str = body1?.string()
        val url = response.request.url
        // The body has already been read into str, or skipped for 429, so closing here frees the
        // connection without losing the result.
        response.close()

        val response1 = PurchaseParams()
        response1.count = i
        response1.label = if (str != null) str else ""
        return response1
    }

    /**
     * Unlike getSessionState, never creates a state; an unknown key gives null.
     */
    @Synchronized
    fun peekSessionState(accessTokenAppId: AccessTokenAppIdPair): SessionEventsState? {
        return (delegate as HashMap<AccessTokenAppIdPair, SessionEventsState>)[accessTokenAppId]
    }

    /**
     * A null delegate yields null rather than an exception.
     */
    fun getConfig(): X5.b_2? {
        return delegate as X5.b_2?
    }

    /**
     * The delegate must be the concurrent set from getScheduler; adding an id already present
     * leaves the set unchanged but still saves it.
     */
    fun addEvent(configId: String) {
        Log.i("weezer_event", "addEvent")
        (delegate as MutableSet<String>).add(configId)
        // The whole set is saved after each add, not only the new id.
        MusicDetailParser.saveEvents((delegate as MutableSet<String>))
    }

    /** Queues one event body for the next upload run of the scheduler. */
    fun submit(body: String) {
        addEvent(body)
    }

    /**
     * Used with instances that got a FlagSet.Builder. A false flag leaves the builder as it is and
     * never removes a value added earlier: setIfEnabled(3, true) adds 3, and setIfEnabled(3,
     * false) does nothing.
     */
    fun setIfEnabled(value: Int, enabled: Boolean) {
        val target = delegate as FlagSet.Builder
        if (enabled) {
            target.add(value)
        }
    }

    fun onConsentUpdated(consent: X5.d_2?) {

    }

    fun onConsentReset(consent: X5.d_2?) {
    }

    /**
     * Events are read through the crash shield: if the PersistedEvents object is flagged or its
     * read throws, entries stays null and nothing is added. Each key goes through getSessionState,
     * which re-enters the same instance lock, so missing states are created first. Events for a
     * key whose state cannot be created are dropped.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun accumulateEvents(sessionEventsState: PersistedEvents) {
        var entries: Set<Map.Entry<AccessTokenAppIdPair, List<AppEvent>>>? = null
        if (!CrashShieldHandler.isObjectCrashing(sessionEventsState)) {
            try {
                entries = sessionEventsState.events.entries
                    as Set<Map.Entry<AccessTokenAppIdPair, List<AppEvent>>>
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, sessionEventsState)
            }
        }
        for ((key, value) in entries ?: return) {
            val state = getSessionState(key)
            if (state != null) {
                for (event in value) {
                    state.addEvent(event)
                }
            }
        }
    }

    /**
     * The f(true) call and the lookup run in one block synchronized on the cache object, so no
     * other block holding that lock runs between them; a missed lookup returns null.
     */
    fun getSnapshot(): E3.h_2? {
        val editor = delegate as C2.o_2
        val cache = editor.x as E3.f_2
        val entry: E3.c_2? = synchronized(cache) {
            editor.f(true)
            cache.d((editor.v as E3.b_2).a)
        }
        if (entry != null) {
            return E3.h_2(entry)
        }
        return null
    }

    @Synchronized
    fun getTotalEventCount(): Int {

        // The total is the sum of every state's event count. A state flagged by the crash shield, or whose read
        // throws, counts as 0.
        var c = 0
        for (valueIt in (delegate as HashMap<AccessTokenAppIdPair, SessionEventsState>).values) {
            var size = 0
            // Each state is locked while its event count is read.
            synchronized(valueIt) {
                if (!CrashShieldHandler.isObjectCrashing(valueIt)) {
                    try {
                        size = valueIt.accumulatedEvents.size
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, valueIt)
                    }
                }
            }
            // Example: states holding 4 events, 2 events and one flagged by the crash shield give
            // 4 + 2 + 0 = 6.
            c += size
        }
        return c
    }

    /**
     * Returns the map's live key view, not a copy: later map changes show through it, and
     * iterating it after return runs outside this lock.
     */
    @Synchronized
    fun getStateKeys(): MutableSet<AccessTokenAppIdPair> {
        return (delegate as HashMap<AccessTokenAppIdPair, SessionEventsState>).keys
    }

    /**
     * The result receiver activity.w, when set, gets the response code and the intent's extras
     * (null when no intent came back). A log line is written unless resultCode is -1
     * (Activity.RESULT_OK) and responseCode is 0, and the activity finishes in every case.
     */
    override fun onActivityResult(result: ActivityResult) {
        val activityResult = result
        val activity = delegate as ProxyBillingActivityV2
        val data = activityResult.data
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").responseCode
        val receiver = activity.w
        if (receiver != null) {
            receiver.send(responseCode, if (data == null) null else data.extras)
        }
        val resultCode = activityResult.resultCode
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    fun f(startDisplayBuilder: C2.g_2) {
        startDisplayBuilder.g((delegate as WindowManager).defaultDisplay)
    }

    /**
     * Reads the sample as a run of 8-byte headed boxes (size, then type); each "vttc" box gives
     * exactly one cue and any other box is skipped by its size. When fewer than 8 bytes remain for
     * a header, checkArgument throws IllegalArgumentException. All cues go out together in a
     * single CuesWithTiming.
     */
    override fun parse(bytes: ByteArray, offset: Int, length: Int, startTimeUs: SubtitleParser.OutputOptions, output: Consumer<CuesWithTiming>) {
        // The delegate buffer (kind 10) is reused across calls, so calls on one instance must not
        // overlap; the reset limit offset + length stops reads at the end of this slice.
        val buffer = (delegate as ParsableByteArray).apply { reset(bytes, offset + length) }
         buffer.setPosition(offset)

        val cues = ArrayList<Cue>()

        while (buffer.bytesLeft() > 0) {
            Assertions.checkArgument(buffer.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.")
            val boxSize = buffer.readInt()
            val boxType = buffer.readInt()
            // "vttc" box
            if (boxType == 1987343459) {
                var builder: Cue.Builder? = null
                var remainingCueBoxBytes = boxSize - 8
                var text: CharSequence? = null

                // Example: a vttc box of size 40 leaves 32 bytes; an inner box of size 20 has 12
                // content bytes, leaving 32 - 8 - 12 = 12; an inner box of size 12 then has 4
                // content bytes and leaves 0, ending the loop.
                while (remainingCueBoxBytes > 0) {
                    Assertions.checkArgument(remainingCueBoxBytes >= 8, "Incomplete vtt cue box header found.")
                    val innerBoxSize = buffer.readInt()
                    val innerBoxType = buffer.readInt()
                    remainingCueBoxBytes = remainingCueBoxBytes - 8

                    val cueBoxContentSize = innerBoxSize - 8
                    // The content string is taken at the current position before skipBytes moves
                    // past it.
                    val cueBoxContent = String(buffer.data, buffer.position, cueBoxContentSize, StandardCharsets.UTF_8)
                    buffer.skipBytes(cueBoxContentSize)
                    remainingCueBoxBytes -= cueBoxContentSize

                    // "sttg" settings box, then "payl" payload box
                    // The settings and the payload are read by the library's public cue parser, given a
                    // cue block with a zero timing line.
                    if (innerBoxType == 1937011815) {
                        // parseCue returns null for a line it cannot parse, leaving builder null;
                        // a later settings box in the same cue replaces an earlier one.
                        builder = WebvttCueParser.parseCue(
                            ParsableByteArray("00:00.000 --> 00:00.000 $cueBoxContent\n\n".toByteArray()), Collections.emptyList()
                        )?.cue?.buildUpon()
                    } else if (innerBoxType == 1885436268) {
                        text = WebvttCueParser.parseCue(
                            ParsableByteArray("00:00.000 --> 00:00.000\n${cueBoxContent.trim { it <= ' ' }}\n\n".toByteArray()), Collections.emptyList()
                        )?.cue?.text
                    }
                }

                // A cue with no payload box still produces a cue, with empty text.
                if (text == null) {
                    text = ""
                }

                // With settings, the parsed layout is kept and only the text is set; without them,
                // a plain cue is made from the text alone.
                val cue = builder?.apply { setText(text) }?.build() ?: WebvttCueParser.newCueForText(text)
                cues.add(cue)
            } else {
                buffer.skipBytes(boxSize - 8)
            }
        }

        output.accept(CuesWithTiming(cues, -9223372036854775807L, -9223372036854775807L))
    }

    override fun getCueReplacementBehavior(): Int {
        return 2
    }

    /**
     * Only format 15 is accepted: the contents get a leading "0" and go to the delegate encoder
     * with 8 and the hints. Example: "01234567890" is passed on as "001234567890". Any other
     * format throws IllegalArgumentException naming it.
     */
    fun h(contents: String?, format: Int, hints: EnumMap<*, *>?): F8.b_2 {
        if (format == 15) {
            var requiredLength = "0".plus(contents)
            return (delegate as J8.f_2).h(requiredLength, 8, hints)
        }
        else {
            return throw IllegalArgumentException("Can only encode UPC-A, but got ".plus(S2.a_2.v(format)))
        }
    }

    /**
     * Returns the platform's scaled vertical scroll factor for the scroll view's context, with its
     * sign flipped.
     */
    fun j(): Float {
        val view = delegate as NestedScrollView
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(view.context), view.context)
    }

    /**
     * Every lookup misses: null is returned for any key.
     */
    fun c(key: MemoryCache.Key): J3.b_2? {


        return null

    }

    fun d(key: MemoryCache.Key, value: Bitmap, extras: Map<String, Any>) {

        val sizeInBytes =  Dd.d_2.q(value)
        return (delegate as J3.h_2).n(key, value, extras, sizeInBytes)

    }

    /**
     * A zero offset returns false without touching the view. Otherwise any running scroll is
     * stopped first, then the offset is truncated toward zero: 1500.7f flings at 1500, and 0.4f
     * flings at 0 yet still returns true.
     */
    fun k(offset: Float): Boolean {
        if(offset==0f){
            return false
        }
        else{
            p()
            (delegate as NestedScrollView).fling(offset.toInt())
            return true
        }
    }

    fun p() {
        // A zero-velocity fling takes the place of any running scroll animation.
        (delegate as NestedScrollView).fling(0)
    }

    /**
     * Kind 24 always returns true, even when the window has no callback to tell.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        if (kind == 24) {
            val cb = (delegate as AppCompatActivity).window.callback
            cb?.onMenuOpened(108, subMenu)
            return true
        }
        var retValue = false
        // The presenter's own (root) menu is never forwarded; false is returned for it and when no
        // callback is set.
        if (subMenu !== subMenu.rootMenu) {
            val cb = (delegate as BaseMenuPresenter).callback
            if (cb != null) {
                retValue = cb.onOpenSubMenu(subMenu)
            }
        }
        return retValue
    }

    override fun onConfirm() {
        // Kind 17 holds a PlaylistMenuClickListener (delete a download); other kinds hold a
        // PlaylistMenuClickListener whose download is stopped. Both act only when their music is set.
        if (kind == 17) {
            (delegate as PlaylistMenuClickListener).run {
                // Without a music item nothing happens, not even the dismiss.
                music?.let {
                    DownloadUtils.removeDownload(it)
                    ToastUtils.showToastResource(2132017706)
                    bottomSheet.dismiss()
                }
            }

            return
        }
        (delegate as PlaylistMenuClickListener).run {
            music?.let {
                DbController.getInstance()
                DownloadUtils.removeDownloadTask(it)
                val listener = callback
                // Without a callback the list is not refreshed, but the toast below still shows.
                if (listener != null) {
                    listener.notifyItemChanged(index)
                    listener.notifyDataSetChanged()
                }
                ToastUtils.showToastResource(2132018015)
            }
        }
    }

    /**
     * The previous bottom-sheet callback is removed before a new one built from the current insets
     * is added, so only one stays registered; the insets are returned unconsumed.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (delegate as U6.h_2).run {
            if (F != null) {
                y.removeBottomSheetCallback(F!!)
            }
            F = U6.g_2(B, insets)
            F!!.e(window)
            y.addBottomSheetCallback(F!!)
        }

        return insets
    }

    fun n() {
    }

    /**
     * Logs an "_ae" event with origin "clx" and the given bundle, which may be null, through the
     * Firebase analytics connector.
     */
    fun o(theEvent: Bundle?) {
        (delegate as AnalyticsConnector).logEvent("clx", "_ae", theEvent)
    }

    /**
     * The Vungle callbacks forward to the adapter's listener when one is set: end becomes closed
     * and start becomes opened; with no listener the event is dropped. A play failure is only
     * logged, and an impression does nothing.
     */
    override fun onAdEnd(baseAd: BaseAd) {
        val vungleAdAdapter = delegate as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(vungleAdAdapter) != null) {
            VungleInterstitialAdapter.k(vungleAdAdapter).onAdClosed(vungleAdAdapter)
        }
    }

    override fun onAdClicked(baseAd: BaseAd) {
        val vungleAdAdapter = delegate as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(vungleAdAdapter) != null) {
            VungleInterstitialAdapter.k(vungleAdAdapter).onAdClicked(vungleAdAdapter)
        }
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        val vungleAdAdapter = delegate as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(vungleAdAdapter) != null) {
            VungleInterstitialAdapter.k(vungleAdAdapter).onAdLeftApplication(vungleAdAdapter)
        }
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, vungleError: VungleError) {
        val adError: AdError = VungleMediationAdapter.getAdError(vungleError)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
        val vungleAdAdapter = delegate as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(vungleAdAdapter) != null) {
            VungleInterstitialAdapter.k(vungleAdAdapter).onAdFailedToLoad(vungleAdAdapter, adError)
        }
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, vungleError: VungleError) {
        val adError: AdError = VungleMediationAdapter.getAdError(vungleError)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
    }

    override fun onAdImpression(baseAd: BaseAd) {
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        val vungleAdAdapter = delegate as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(vungleAdAdapter) != null) {
            VungleInterstitialAdapter.k(vungleAdAdapter).onAdLoaded(vungleAdAdapter)
        }
    }

    override fun onAdStart(baseAd: BaseAd) {
        val vungleAdAdapter = delegate as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(vungleAdAdapter) != null) {
            VungleInterstitialAdapter.k(vungleAdAdapter).onAdOpened(vungleAdAdapter)
        }
    }

    /**
     * onShown runs before the revenue report. The revenue is multiplied by 1e6: 0.0025 is reported
     * as 2500.0, under "max" and the ad's network name.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        Log.i("mixad", "max onAdRevenuePaid")
        Log.i("mixad", "max onAdDisplayed ad.getRevenue()= " + ad.revenue)
        (delegate as PriorityAdLoader).onShown()
        (delegate as PriorityAdLoader).reportAdRevenue("max", ad.networkName, (1e6.times(ad.revenue)).toDouble(), "USD", 0, "native", "13.2.0")
    }

    /**
     * An overload with no arguments, separate from the Vungle onAdClicked(BaseAd); it reports
     * nothing and only switches the visibility of three views held by the delegate activity.
     */
    fun onAdClicked() {
        ((delegate as FullNativeAdActivity).n.g as AppCompatImageView).visibility = View.VISIBLE
        ((delegate as FullNativeAdActivity).n.k as AppCompatTextView).visibility = View.GONE
        ((delegate as FullNativeAdActivity).n.h as AppCompatImageView).visibility = View.GONE
    }

    companion object {
        var scheduledInstance: AdsAdapter? = null
        @JvmField var instance: AdsAdapter? = null
        /**
         * Each call takes the class lock; the first call builds the kind-0 instance whose delegate
         * is the configured OkHttpClient, and later calls return that same one.
         */
        @JvmStatic
        fun getHttpClient(): AdsAdapter {
                synchronized(AdsAdapter::class.java) {
                    if (instance == null) {
                        instance = AdsAdapter(OkHttpClient.Builder())
                    }
                    return instance!!
                }
            }

        /**
         * Kind 16 with a concurrent set of event strings as delegate. The Timer runs
         * SessionEventTask with the instance first after 1000 ms, then every 10000 ms, on the
         * timer's own thread, so the set is reached from several threads.
         */
        @JvmStatic
        fun getScheduler(): AdsAdapter {
            if (scheduledInstance == null) {
                val instance = AdsAdapter(16, false)
                instance.delegate = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
                // Events an earlier run could not send stay queued with the new ones.
                MusicDetailParser.getEvents()?.let { (instance.delegate as MutableSet<String>).addAll(it) }
                Timer().schedule(SessionEventTask(instance, 1), 1000L, 10000L)
                scheduledInstance = instance
            }
            return scheduledInstance!!
        }
    }

    /**
     * delegate stays null until the caller sets it, as getScheduler does.
     */
    constructor(adGroup: Int, billingWrapper: Boolean) {
        kind = adGroup
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * A 30 s connect timeout, no proxy and no retry on connection failure, so a failed connect
     * surfaces at once as IOException from executeRequest.
     */
    constructor(builder: OkHttpClient.Builder) {
        kind = 0
        builder.connectTimeout(30L, TimeUnit.SECONDS)
        val proxy = Proxy.NO_PROXY
        // The builder drops its route cache only when the proxy actually changes.
        builder.proxy(proxy)
        builder.retryOnConnectionFailure(false)
        delegate = builder.build()
    }

    /**
     * The layout is not stored; the text view is kept both as delegate and as titleText.
     */
    constructor(layout: LinearLayout?, textView: AppCompatTextView?) {
        kind = 12
        delegate = textView
        titleText = textView
    }

    /**
     * A null handler is not caught here; it throws NullPointerException on the first execute.
     */
    constructor(handler: Handler?) {
        kind = 14
        delegate = java.util.concurrent.Executor { handler!!.post(it) }
    }

    constructor(container: View?) {
        kind = 22
        // The container's insets controller (null while the view is not attached to a window).
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = ViewCompat.getWindowInsetsController(container!!)
            delegate = controller
        } else {
            delegate = ViewCompat.getWindowInsetsController(container!!)
        }
    }

    /**
     * Kind picks the delegate; any value not listed gets a FlagSet.Builder.
     */
    constructor(length: Int) {
        kind = length

        // Example: 10 gives the reusable buffer that parse needs, 29 a HashMap, and 5 falls to the
        // else branch, getting the FlagSet.Builder that setIfEnabled expects.
        when (kind) {
            7 -> {
                delegate = J8.f_2(0)
            }

            10 -> {
                delegate = ParsableByteArray()
            }

            23 -> {
                delegate = g7.e_2(4)
            }

            27 -> {
                delegate = java.util.ArrayDeque<Any>()
            }

            29 -> {
                delegate = HashMap<Any, Any>()
            }

            else -> {
                delegate = FlagSet.Builder()
            }
        }
    }
}
