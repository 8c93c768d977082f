/*
 * Runs one of many unrelated deferred jobs, picked by the kind given at construction. The four
 * Any? fields are untyped slots. Each branch of run casts them to the types its job needs, so
 * whoever builds the object must fill the slots in the order and with the types that branch
 * expects, or run fails with a cast error. Several branches report failures to CrashGuard and skip
 * work once it has flagged the class or instance. The event branch reports its outcome through a
 * callback, and most remaining kinds forward the slots to one static call.
 */
package app.telemetry

import app.actions.StoreEventAction
import adapter.AdsAdapter
import app.audio.AudioOutput
import app.audio.ReleaseTask
import app.audio.TrackInfo
import app.crash.SessionMetadata
import app.init.InitCallback
import app.model.ModelManager
import app.purchases.ListenerInvocationHandler
import app.purchases.ProxyChainInvoker
import app.purchases.ProxyInvoker
import app.purchases.QueryType
import app.purchases.ReflectionHelper
import app.safety.CrashGuard
import app.suggest.FeatureExtractor
import app.suggest.PredictionHistory
import app.suggest.ViewClickListener
import app.transport.callback.ScheduleCallback
import app.transport.data.EventRecord
import app.transport.data.EventTarget
import app.transport.decorator.DecoratingBackend
import app.transport.scheduling.EventScheduler
import app.transport.store.EventStore

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.a1_2
import com.applovin.impl.g0_2
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.sdk.AppLovinAd
import com.facebook.internal.H_2
import com.google.android.ump.FormError
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.G6_2
import com.inmobi.media.S7_2
import com.inmobi.media.f5_2
import com.inmobi.media.hd_2
import com.inmobi.media.id_2
import com.inmobi.media.z6_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.qr
import com.ironsource.rr
import com.ironsource.xr
import com.kwai.network.neo.c0_2
import com.kwai.network.neo.d6_2
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`

import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference

import org.json.JSONObject

/**
 * The primary constructor stores the slots as given; any kind other than 0 to 28, negative ones
 * included, reaches the final else branch.
 */
class TaskRunnable(
  @JvmField val T: Any?,
  @JvmField val str: Any?,
  @JvmField val adData: Any?,
  @JvmField val extras: Any?,
  @JvmField val kind: Int
) : Runnable {

  /**
   * The secondary constructors differ only in where the String sits, and each stores it in str:
   * with this one, TaskRunnable(a, b, c, "x", k) gives T=a, adData=b, extras=c, str="x"; with the
   * next two, the String goes third or first.
   */
  constructor(T: Any?, adData: Any?, extras: Any?, str: String?, kind: Int) : this(T, str as Any?, adData, extras, kind)
  constructor(T: Any?, adData: Any?, str: String?, extras: Any?, kind: Int) : this(T, str as Any?, adData, extras, kind)
  constructor(str: String?, T: Any?, adData: Any?, extras: Any?, kind: Int) : this(T, str as Any?, adData, extras, kind)

  @Suppress("unchecked_cast")

  override fun run() {
    when (kind) {
      // T must be a SessionMetadata whose userId is an AtomicMarkableReference, adData a non-null
      // Map and extras a non-null List, or the casts fail before anything is saved.
      0 -> {
        val w = T as SessionMetadata
        val adid = (w.userId as AtomicMarkableReference<*>).reference as String?
        val adType = str as String?
        val store = w.store as MetadataStore

        if (adid != null) store.saveUserId(adType, (w.userId as AtomicMarkableReference<*>).reference as String?)

        val keys = adData as Map<*, *>
        // Empty maps and lists cause no store call at all, and a null user id is not written.
        if (keys.isNotEmpty()) store.saveKeys(adType, keys, false)
        val items = extras as List<*>
        if (items.isNotEmpty()) store.saveItems(adType, items)
      }
      // Work happens only while CrashGuard has not flagged the ProxyInvoker class; any Throwable
      // from building the proxy, the parameters or the call is reported against the class instead
      // of leaving run.
      1 -> {
        val u = T as ProxyInvoker
        val v = str as Runnable?
        val w = adData as QueryType?
        val x = extras as ArrayList<String>?
        if (!CrashGuard.isCrashing(ProxyInvoker::class.java)) {
          val listenerClass = u.listenerClass
          // The proxy's handler gets the invoker, the Runnable from str and mode 0. Parameters are
          // built from the QueryType in adData and the string list in extras.
          try {
            // Invoke the query method reflectively with a proxy implementing the listener interface
            val listener = Proxy.newProxyInstance(listenerClass.classLoader, arrayOf(listenerClass), ListenerInvocationHandler(u, v, 0))
            val params = u.paramsBuilder.build(w, x)
            val clientClass = u.clientClass
            val queryMethod = u.queryMethod
            var client: Any? = null
            // The client is read only if the instance is not flagged. If reading it throws, that
            // is reported against the instance, client stays null, and the reflective call still
            // goes ahead with a null receiver.
            if (!CrashGuard.isCrashing(u)) {
              try {
                client = u.client
              } catch (e: Throwable) {
                CrashGuard.handle(u, e)
              }
            }
            ReflectionHelper.invokeMethod(clientClass, queryMethod, client, params, listener)
          } catch (e: Throwable) {
            CrashGuard.handle(ProxyInvoker::class.java, e)
          }
        }
      }
      // Same flow as kind 1, with two differences: the handler gets the Runnable wrapped in a
      // one-element array and mode 1, and the call is skipped when buildParams returns null.
      2 -> {
        val u = T as ProxyChainInvoker
        val v = str as Runnable?
        val w = adData as QueryType?
        val x = extras as ArrayList<String>?
        if (!CrashGuard.isCrashing(ProxyChainInvoker::class.java)) {
          val listenerClass = u.listenerClass
          try {
            val listener = Proxy.newProxyInstance(listenerClass.classLoader, arrayOf(listenerClass), ListenerInvocationHandler(u, arrayOf<Any?>(v), 1))
            val params = u.buildParams(w, x)
            if (params != null) {
              val clientClass = u.clientClass
              val queryMethod = u.queryMethod
              var client: Any? = null
              if (!CrashGuard.isCrashing(u)) {
                try {
                  client = u.client
                } catch (e: Throwable) {
                  CrashGuard.handle(u, e)
                }
              }
              ReflectionHelper.invokeMethod(clientClass, queryMethod, client, params, listener)
            }
          } catch (e: Throwable) {
            CrashGuard.handle(ProxyChainInvoker::class.java, e)
          }
        }
      }
      3 -> {
        val w = T as AudioTrack
        val suspendCoroutine = str as AdsAdapter?

        val handler = adData as Handler?
        val p = extras as TrackInfo?

        try {
          // If flush or release throws, the finally block still runs, and the exception then
          // leaves run.
          w.flush()
          w.release()
        } finally {
          // The ReleaseTask is posted only when an adapter was given and the handler's looper
          // thread is still alive; with an adapter present, the handler must be non-null.
          if (suspendCoroutine != null && handler!!.looper.thread.isAlive) {
            handler.post(ReleaseTask(0, suspendCoroutine, p))
          }
          // Shut the shared release executor down once no release is pending
          synchronized(AudioOutput.releaseLock) {
            // Decrementing and testing under one lock makes exactly one release see zero; with two
            // pending, the first leaves 1, and the second shuts the executor down and clears it.
            if (--AudioOutput.pendingReleaseCount == 0) {
              AudioOutput.releaseExecutor.shutdown()
              AudioOutput.releaseExecutor = null
            }
          }
        }
      }
      // The casts here sit outside the try, so a wrong slot type escapes run without the callback
      // ever being told.
      4 -> {
        val eventInfo = str as EventTarget
        val path = eventInfo.backendName
        val callback = adData as ScheduleCallback
        val event = extras as EventRecord?
        val context = T as EventScheduler
        val logger = EventScheduler.logger

        try {
          val backend = context.backends.get(path)
          // An unknown backend name logs a warning and gives the callback an
          // IllegalArgumentException, and nothing is stored.
          if (backend == null) {
            val err = "Transport backend '$path' is not registered"
            logger.warning(err)
            callback.onSchedule(IllegalArgumentException(err))
          } else {
            // The backend decorates the event, and a StoreEventAction then stores it inside the
            // guard's transaction. The callback receives null only after that transaction returns.
            val decorated = (backend as DecoratingBackend).decorate(event)
            val guard = context.guard
            val action = StoreEventAction(context, eventInfo, decorated, 1)
            (guard as EventStore).runInTransaction(action)
            callback.onSchedule(null)
          }
        } catch (e: Exception) {
          // Exceptions from the lookup, decoration or transaction are logged and passed to the
          // callback; Errors are not caught here.
          logger.warning("Error scheduling event " + e.message)
          callback.onSchedule(e)
        }
      }
      5 -> {
        val jsonObject = T as JSONObject?
        val buttonText = str as String?
        val w = adData as ViewClickListener
        val pathId = extras as String?

        if (!CrashGuard.isCrashing(ViewClickListener::class.java)) {
          try {
            try {
              // The app name is lowercased with the default locale before it feeds both the
              // feature extraction and the text built from the button text and screen name.
              val appName = H_2.m(com.facebook.o_2.a()).lowercase(Locale.getDefault())

              val features = FeatureExtractor.extractFeatures(appName, jsonObject)
              val mappedViewHierarchy = FeatureExtractor.buildText(buttonText, w.screenName, appName)

              // With null features no prediction is made, and only the first entry of the result
              // is used.
              if (features != null) {
                val predictions = ModelManager.predict(2, arrayOf(features), arrayOf(mappedViewHierarchy))
                if (predictions != null) {
                  val prediction = predictions[0]
                  // Each prediction is recorded under pathId, but a label of "other" is not cached
                  // with the button text and features.
                  PredictionHistory.add(pathId, prediction)

                  if (prediction != "other") {
                    FeatureExtractor.cachePrediction(prediction, buttonText, features)
                  }
                }
              }
            } catch (e: Exception) {
              // prediction failures are ignored
            }
          } catch (e: Throwable) {
            // The inner catch swallows every Exception, so only Errors reach this handler and get
            // reported against the class.
            CrashGuard.handle(ViewClickListener::class.java, e)
          }
        }
      }
      // Kinds 6 to 28 and the else branch cast the slots to one static call's parameter types and
      // pass them on. A null slot passes its nullable cast, while a value of another type throws
      // ClassCastException.
      6 -> G6_2.a(T as G6_2?, adData as Context?, str as String?, extras as z6_2?)
      7 -> S7_2.a(str as String?, T as S7_2?, adData as JSONObject?, extras as String?)
      8 -> hd_2.b(T as com.inmobi.media.h_2?, str as AdConfig?, adData as id_2?, extras as f5_2?)
      9 -> InMobiSdk.a(T as Context?, adData as SdkInitializationListener?, str as String?, extras as JSONObject?)
      10 -> IronSourceNativeAdAdapter.a(T as IronSourceNativeAdAdapter?, adData as JSONObject?, extras as NativeAdSmashListener?, str as String?)
      11 -> LevelPlayNativeAd.b(T as LevelPlayNativeAd?, str as AdapterNativeAdData?, adData as AdapterNativeAdViewBinder?, extras as AdInfo?)
      12 -> a1_2.b(T as a1_2?, adData as com.applovin.impl.adview.a_2?, extras as Activity?, str as String?)
      13 -> h2_2.e(T as h2_2?, adData as Activity?, extras as AppLovinFullscreenAdViewObserver?, str as ViewGroup?)
      14 -> com.applovin.impl.i.a(T as com.applovin.impl.i?, adData as com.applovin.impl.i.b_2?, str as String?, extras as String?)
      15 -> l2_2.r(T as AppLovinAdViewEventListener?, str as AppLovinAd?, adData as AppLovinAdView?, extras as AppLovinAdViewDisplayErrorCode?)
      16 -> MaxFullscreenAdImpl.g(T as MaxFullscreenAdImpl?, str as Activity?, adData as Context?, extras as com.applovin.impl.h_2?)
      17 -> MaxFullscreenAdImpl.d(T as MaxFullscreenAdImpl?, str as String?, adData as String?, extras as Activity?)
      18 -> com.applovin.impl.privacy.cmp.a_2.g(
          adData as g0_2?,
          extras as com.applovin.impl.privacy.cmp.a_2.a_3?,
          T as com.applovin.impl.privacy.cmp.a_2?,
          str as FormError?
      )
      19 -> EventServiceImpl.b(T as EventServiceImpl?, str as String?, adData as Map<*, *>?, extras as Map<*, *>?)
      20 -> com.applovin.impl.sdk.c_2.b(T as com.applovin.impl.sdk.c_2?, str as File?, adData as com.applovin.impl.sdk.c_2.c_3?, extras as com.applovin.impl.sdk.c_2.a_2?)
      21 -> {
        val imageView = adData as ImageView?
        val uri = extras as Uri?
        val loader = T as com.applovin.impl.sdk.k_2?
        ImageViewUtils.e(str as String?, loader, imageView, uri)
      }
      22 -> z1_2.a(T as z1_2?, str as String?, adData as y1_2?, extras as JSONObject?)
      23 -> xr.h(T as Context?, str as qr?, adData as rr?, extras as Context?)
      // Kinds 24 and 25 reach two different overloads of one static name, told apart by the types
      // the slots are cast to.
      24 -> d6_2.a(str as String?, T as c0_2.c_2?, adData as String?, extras as c0_2.b_2?)
      25 -> d6_2.a(T as d6_2?, adData as c0_2.c_2?, str as String?, extras as c0_2.b_2?)
      26 -> LinkHandler.d(T as LinkHandler?, str as String?, adData as Runnable?, extras as Runnable?)
      27 -> SmaatoSdkRepository.i(T as SmaatoSdkRepository?, str as Consumer<*>?, adData as SomaAdRequest?, extras as Consumer<*>?)
      28 -> VungleInitializer.a(T as Context?, str as String?, adData as VungleInitializer?, extras as InitCallback?)
      else -> `BaseAdLoader$assetDownloadListener$1`.a(T as File?, str as `BaseAdLoader$assetDownloadListener$1`?, adData as DownloadRequest?, extras as BaseAdLoader?)
    }
  }
}
