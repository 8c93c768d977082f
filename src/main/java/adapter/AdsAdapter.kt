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
import androidx.appcompat.app.C_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.l_2
import androidx.core.widget.NestedScrollView
import coil.memory.MemoryCache
import com.android.billingclient.api.ProxyBillingActivityV2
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
import m.B_2
import m.j
import music.tzh.zzyy.weezer.ad.FullNativeAdActivity

/**
 * One class serves many roles, chosen by kind and the constructor used. Each member casts delegate
 * to the type it expects, so a member called on an instance built for another role throws
 * ClassCastException.
 */
class AdsAdapter : F7.a_2, InterstitialAdListener, J3.g_2, C8.d_2, Jc.y_2, MaxAdRevenueListener, C2.n_2, N6.n_2,
    Tc.b_2, Y0.w_2, Z1.d_2, m.u_2, Y0.h_2, g.a_2 {

    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    fun onAudioSinkError(audioSinkError: Exception?) {
        E1.b_2.p("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val eventDispatcher = (delegate as M1.I_2).W0
        // The error is posted only when the dispatcher's handler a is non-null; otherwise it is
        // dropped.
        eventDispatcher.a
            ?.post(M1.i(eventDispatcher, audioSinkError, 1))
    }

    override fun a(value: Int) {}

    fun getMode(): Int {
        return 1
    }

    override fun b(menu: j?, preventUpdate: Boolean) {
        // Kind 24 keeps a C_2 delegate; every other kind here expects an l_2.
        if (kind == 24) {
            (delegate as C_2).s(menu)
            return
        }
        if (menu is B_2) {
            menu.S.k().c(false)
        }
        val cb = (delegate as l_2).x
        cb?.b(menu, preventUpdate)
    }

    fun getAnonymousId(): UUID? {
        return S5.f_2.a
    }


    @Synchronized
    fun getSessionState(accessTokenAppId: com.facebook.appevents.b_2): com.facebook.appevents.s_2? {
        var sessionState: com.facebook.appevents.s_2? =
            (delegate as HashMap<com.facebook.appevents.b_2, com.facebook.appevents.s_2>)[accessTokenAppId]

        // A state is created only when attribution identifiers are available; without them nothing
        // is cached and null is returned.
        if (sessionState == null) {
            val context = com.facebook.o_2.a()
            val attributionIdentifiers = com.facebook.internal.g_2.b(context)
            if (attributionIdentifiers != null) {
                sessionState = com.facebook.appevents.s_2(attributionIdentifiers, Pd.f_2.n(context))
            }
        }

        if (sessionState != null) {
            (delegate as HashMap<com.facebook.appevents.b_2, com.facebook.appevents.s_2>)[accessTokenAppId]= sessionState
            return sessionState
        }

        return null
    }

    @Throws(IOException::class)
    fun postRequest(path: String, headers: ArrayMap<String, String>, body: ByteArray): M7.a_2 {
        val config = com.smaato.sdk.core.remoteconfig.publisher.b_2.l().m()
        val builder = Uc.b_2()
        builder.b = "POST"
        builder.c = path
        builder.e = body
        builder.a(headers)
        builder.f = config
        return this.executeRequest(Uc.c_2(builder))
    }

    fun postResponse(request: P3.i, response: C2.o_2, runnable: s7.s_2?) {
        // B is set under the request's w lock before the response is handed to the executor.
        synchronized(request.w) {
            request.B = true
        }
        request.a("post-response")
        (delegate as Gc.d_2).execute(Aa.a_2(request, response, runnable, false, 3))
    }

    fun observe(target: w3.r_2, key: String): Fb.c_2 {
        val source = Qc.b_2(0, this, key)
        val subscribed: Fb.f_2 = Fb.d_2(source).A(Kb.e_2.a)
        val scheduler = xb.b_2.a()
        val observed = Fb.f_2(subscribed, scheduler, 0)
        val firstCallback = M2.F_2(target, 13)
        val action: a8.e_2 = Db.b_2.c
        val firstStage = Fb.h_2(observed, action, firstCallback)
        val secondCallback = C2.g_2(target, 27)
        val secondStage = Fb.h_2(firstStage, secondCallback, action)
        val finalCallback = M2.F_2(11)
        return Fb.c_2(secondStage, finalCallback)
    }

    @Throws(IOException::class)
    fun executeRequest(request: Uc.c_2): M7.a_2 {
        // A null request body gives a request with no body.
        val body = request.d?.let { ud.E_2.create(null, it) }
        val builder1 = ud.z_2()
        builder1.g(request.a, body)
        builder1.j(request.b)
        // A header with several values goes through i, then a for each value; one value uses e; an
        // empty list adds nothing.
        for((key, value) in request.c){
            if (value.size > 1) {
                builder1.i(key)
                for (str2 in value) {
                    builder1.a(key, str2)
                }
            } else if (value.size == 1) {
                builder1.e(key, value[0])
            }
        }
        val request1 = builder1.b()
        val response = (delegate as ud.x_2).b(request1).e()
        val i = response.w
        if (i == 429) {
            response.close()
        }
        val body1 = response.z
        val str = body1?.string()
        val url = response.n.a.h

        response.y!!.d()

        val response1 = M7.a_2()
        response1.a = i
        // A missing body is reported as an empty string, never null.
        response1.b = if (str != null) str else ""
        return response1
    }

    @Synchronized
    fun peekSessionState(accessTokenAppId: com.facebook.appevents.b_2): com.facebook.appevents.s_2? {
        return (delegate as HashMap<com.facebook.appevents.b_2, com.facebook.appevents.s_2>)[accessTokenAppId]
    }

    fun getConfig(): X5.b_2? {
        return delegate as X5.b_2?
    }

    fun addEvent(configId: String) {
        Log.i("weezer_event", "addEvent")
        (delegate as MutableSet<String>).add(configId)
        // The whole set is passed on after each add, not only the new id.
        Pb.K_2.b0((delegate as MutableSet<String>))
    }

    fun setIfEnabled(value: Int, enabled: Boolean) {
        val target = delegate as B1.n_2
        // Nothing is forwarded when enabled is false.
        if (enabled) {
            target.a(value)
        }
    }

    fun onConsentUpdated(consent: X5.d_2?) {

    }

    fun onConsentReset(consent: X5.d_2?) {
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun accumulateEvents(sessionEventsState: com.facebook.appevents.r_2) {
        var entries: Set<Map.Entry<com.facebook.appevents.b_2, List<com.facebook.appevents.e_2>>>? = null
        if (!Y4.a_2.b(sessionEventsState)) {
            try {
                entries = sessionEventsState.n.entries
                    as Set<Map.Entry<com.facebook.appevents.b_2, List<com.facebook.appevents.e_2>>>
            } catch (e: Throwable) {
                Y4.a_2.a(sessionEventsState, e)
            }
        }
        // Events go only to keys whose state getSessionState can supply; events for other keys are
        // dropped.
        for ((key, value) in entries!!) {
            val state = getSessionState(key)
            if (state != null) {
                for (event in value) {
                    state.a(event)
                }
            }
        }
    }

    fun getSnapshot(): E3.h_2? {
        val editor = delegate as C2.o_2
        val cache = editor.x as E3.f_2
        // Calling f(true) and reading the entry under the cache lock keeps other users of the
        // cache from acting in between.
        val entry: E3.c_2? = synchronized(cache) {
            editor.f(true)
            cache.d((editor.v as E3.b_2).a)
        }
        // Null means the cache has no entry for this key.
        if (entry != null) {
            return E3.h_2(entry)
        }
        return null
    }

    @Synchronized
    fun getTotalEventCount(): Int {

        // The total is the sum of every state's c size. A state flagged by Y4.a_2.b, or whose read
        // throws, counts as 0.
        var c = 0
        for (valueIt in (delegate as HashMap<com.facebook.appevents.b_2, com.facebook.appevents.s_2>).values) {
            var size = 0
            // Each state is locked while its event count is read.
            synchronized(valueIt) {
                if (!Y4.a_2.b(valueIt)) {
                    try {
                        size = valueIt.c.size
                    } catch (e: Throwable) {
                        Y4.a_2.a(valueIt, e)
                    }
                }
            }
            c += size
        }
        return c
    }

    @Synchronized
    fun getStateKeys(): MutableSet<com.facebook.appevents.b_2> {
        // Returns the map's live key view, so later changes to the map show through it.
        return (delegate as HashMap<com.facebook.appevents.b_2, com.facebook.appevents.s_2>).keys
    }

    /**
     * The response code and extras go to the receiver only if one is set. Anything other than
     * RESULT_OK with response code 0 is logged, and the activity always finishes.
     */
    override fun e(result: Any?) {
        val activityResult = result as ActivityResult
        val activity = delegate as ProxyBillingActivityV2
        val data = activityResult.u
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val receiver = activity.w
        if (receiver != null) {
            receiver.send(responseCode, if (data == null) null else data.extras)
        }
        val resultCode = activityResult.n
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    override fun f(startDisplayBuilder: C2.g_2) {
        startDisplayBuilder.g((delegate as WindowManager).defaultDisplay)
    }

    /**
     * Each box starts with an 8-byte header (size, then type), and the size counts that header. A
     * 40-byte box carries 32 bytes of content.
     */
    override fun g(bytes: ByteArray, offset: Int, length: Int, startTimeUs: C2.m_2, output: E1.g_2) {
        // The buffer is reset to end at offset + length, then positioned at offset, so only this
        // sample is read.
        val buffer = (delegate as E1.x_2).apply { D(bytes, offset + length) }
         buffer.F(offset)

        val cues = ArrayList<D1.b_2>()

        while (buffer.a() > 0) {
            // A top-level header needs 8 bytes; the check is passed that condition.
            E1.b_2.c("Incomplete Mp4Webvtt Top Level box header found.", buffer.a() >= 8)
            val boxSize = buffer.g()
            val boxType = buffer.g()
            // "vttc" box
            if (boxType == 1987343459) {
                var builder: D1.a_2? = null
                var remainingCueBoxBytes = boxSize - 8
                var text: CharSequence? = null

                while (remainingCueBoxBytes > 0) {
                    E1.b_2.c("Incomplete vtt cue box header found.", remainingCueBoxBytes >= 8)
                    val innerBoxSize = buffer.g()
                    val innerBoxType = buffer.g()
                    remainingCueBoxBytes = remainingCueBoxBytes - 8

                    val cueBoxContentSize = innerBoxSize - 8
                    // The content is decoded straight from the backing array at the current
                    // position, then skipped so the next inner box is read.
                    val cueBoxContent = String(buffer.a, buffer.b, cueBoxContentSize, StandardCharsets.UTF_8)
                    buffer.G(cueBoxContentSize)
                    remainingCueBoxBytes -= cueBoxContentSize

                    // "sttg" settings box, then "payl" payload box
                    if (innerBoxType == 1937011815) {
                        builder = H6.h_2().apply {
                            L2.g_2.e(cueBoxContent, this)
                        }.a()
                    } else if (innerBoxType == 1885436268) {
                        text = L2.g_2.f(null, cueBoxContent.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                }

                if (text == null) {
                    text = ""
                }

                // When a settings box was seen, its builder gets the text; without one, a default
                // builder carries it. A cue with no payload box gets empty text.
                val cue = builder?.apply { this.a = text }?.a() ?: H6.h_2().apply { c = text }.a().a()
                cues.add(cue)
            } else {
                // Boxes that are not cues are skipped whole by their content size.
                buffer.G(boxSize - 8)
            }
        }

        output.accept(C2.a_2(cues, -9223372036854775807L, -9223372036854775807L))
    }

    override fun getCueReplacementBehavior(): Int {
        return 2
    }

    override fun h(contents: String?, format: Int, hints: EnumMap<*, *>?): F8.b_2 {
        // 15 is the only format accepted. A leading "0" is added before delegating with format 8,
        // so "12345678901" becomes "012345678901".
        if (format == 15) {
            var requiredLength = "0".plus(contents)
            return (delegate as J8.f_2).h(requiredLength, 8, hints)
        }
        else {
            return throw IllegalArgumentException("Can only encode UPC-A, but got ".plus(S2.a_2.v(format)))
        }
    }

    override fun j(): Float {
        // The delegate's vertical scroll factor, with its sign flipped.
        return -(delegate as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun c(key: MemoryCache.Key): J3.b_2? {


        // Every lookup misses.
        return null

    }

    override fun d(key: MemoryCache.Key, value: Bitmap, extras: Map<String, Any>) {

        // The bitmap's size is worked out here and stored with the entry.
        val sizeInBytes =  Dd.d_2.q(value)
        return (delegate as J3.h_2).n(key, value, extras, sizeInBytes)

    }

    override fun k(offset: Float): Boolean {
        // A zero offset is not consumed. Otherwise any running scroll animation is aborted first,
        // then the view scrolls by the offset truncated to Int.
        if(offset==0f){
            return false
        }
        else{
            p()
            (delegate as NestedScrollView).k(offset.toInt())
            return true
        }
    }

    override fun p() {
        (delegate as NestedScrollView).w.abortAnimation()
    }

    override fun l(subMenu: j?): Boolean {
        if (kind == 24) {
            val cb = (delegate as C_2).E.callback
            cb?.onMenuOpened(108, subMenu)
            return true
        }
        var retValue = false
        // The delegate's own menu v is never forwarded; false is returned for it and when no
        // callback is set.
        if (subMenu !== (delegate as l_2).v) {
            val cb = (delegate as l_2).x
            if (cb != null) {
                retValue = cb.l(subMenu)
            }
        }
        return retValue
    }

    override fun q() {
        // Kind 17 holds an Sc.d_2; other kinds hold an Sc.n_2. Both act only when their n or v is
        // set.
        if (kind == 17) {
            (delegate as Sc.d_2).run {
                n?.let {
                    Pc.d_2.e(it)
                    rd.e_2.f(2132017706)
                    w.dismiss()
                }
            }

            return
        }
        (delegate as Sc.n_2).run {
            v?.let {
                Q1.j.q()
                Pc.d_2.d(it)
                val listener = w
                if (listener != null) {
                    listener.d(x)
                    listener.c()
                }
                rd.e_2.f(2132018015)
            }
        }
    }

    override fun m(v: View?, insets: Y0.J0_2): Y0.J0_2 {
        (delegate as U6.h_2).run {
            // The old callback is removed before the new one is added, so only one stays
            // registered on y.
            if (F != null) {
                y.W.remove(F)
            }
            F = U6.g_2(B, insets)
            F!!.e(window)
            y.w(F!!)
        }

        return insets
    }

    override fun n() {
    }

    override fun o(theEvent: Bundle?) {
        (delegate as y7.c_2).a("clx", "_ae", theEvent)
    }

    override fun onAdEnd(baseAd: BaseAd) {
        val vungleAdAdapter = delegate as VungleInterstitialAdapter
        // Every callback is forwarded only while the adapter's listener k is set.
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

    /**
     * A play failure is only logged; no listener is told.
     */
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

    override fun onAdRevenuePaid(ad: MaxAd) {
        Log.i("mixad", "max onAdRevenuePaid")
        Log.i("mixad", "max onAdDisplayed ad.getRevenue()= " + ad.revenue)
        (delegate as Jc.b_2).c()
        (delegate as Jc.b_2).h("max", ad.networkName, (1e6.times(ad.revenue)).toDouble(), "USD", 0, "native", "13.2.0")
    }

    override fun onAdClicked() {
        ((delegate as FullNativeAdActivity).n.g as AppCompatImageView).visibility = View.VISIBLE
        ((delegate as FullNativeAdActivity).n.k as AppCompatTextView).visibility = View.GONE
        ((delegate as FullNativeAdActivity).n.h as AppCompatImageView).visibility = View.GONE
    }

    companion object {
        var scheduledInstance: AdsAdapter? = null
        private var instance: AdsAdapter? = null
        /**
         * Created once, under the class lock, with a 30-second timeout and no proxy.
         */
        val httpClient: AdsAdapter?
            get() {
                synchronized(AdsAdapter::class.java) {
                    if (instance == null) {
                        instance = AdsAdapter(ud.w_2())
                    }
                    return instance
                }
            }

        /**
         * The first call builds a kind 16 instance with a concurrent string set, plus a timer that
         * first runs after 1 second and then every 10 seconds.
         */
        fun getScheduler(): AdsAdapter {
            if (scheduledInstance == null) {
                val instance = AdsAdapter(16, false)
                instance.delegate = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
                Timer().schedule(D4.k_2(instance, 1), 1000L, 10000L)
                scheduledInstance = instance
            }
            return scheduledInstance!!
        }
    }

    /**
     * Delegate stays null here until a caller assigns it.
     */
    constructor(adGroup: Int, billingWrapper: Boolean) {
        kind = adGroup
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(builder: ud.w_2) {
        kind = 0
        builder.b(30L, TimeUnit.SECONDS)
        val proxy = Proxy.NO_PROXY
        // B is cleared only when the proxy actually changes.
        if (proxy != builder.m) {
            builder.B = null
        }
        builder.m = proxy
        builder.f = false
        delegate = ud.x_2(builder)
    }

    constructor(layout: LinearLayout?, textView: AppCompatTextView?) {
        kind = 12
        delegate = textView
    }

    constructor(handler: Handler?) {
        kind = 14
        delegate = Gc.d_2(handler, 1)
    }

    constructor(container: View?) {
        kind = 22
        // API 30 and above use Y0.E_2 with container as w; older versions use w3.k_2.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = Y0.E_2(container, 17)
            controller.w = container
            delegate = controller
        } else {
            delegate = w3.k_2(container, 17)
        }
    }

    /**
     * Kind picks the delegate; any value not listed gets B1.n_2(0).
     */
    constructor(length: Int) {
        kind = length

        when (kind) {
            7 -> {
                delegate = J8.f_2(0)
            }

            10 -> {
                delegate = E1.x_2()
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
                delegate = B1.n_2(0)
            }
        }
    }
}
