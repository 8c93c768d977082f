/*
 * Opens Android raw resources as asset file descriptors, builds a component bundle from a stored
 * Context, reports screen size, picks a media codec adapter by API level and device feature, and
 * opens sessions. Each of these reads the single nullable context field that the constructors set.
 * getAssetType, openRawResource and closeResource all use AssetFileDescriptor, so closeResource
 * expects values produced by openRawResource.
 */
package resources

import adapters.MaxAdHolder
import ads.AdContainer
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.appcompat.widget.x1_2
import app.async.Binder2
import app.async.DispatchHolder
import binding.ListBinding
import codec.CodecAdapter
import codec.CodecFactory
import codec.Loader
import app.ads2.RemoteConfigHelper
import di.Lazy
import factories.Factory
import fallback.FallbackAdapterFactory
import java.io.IOException
import loading.ResourceHandler
import loading.ResourceProvider
import loading.Session
import loading.SessionHandler
import loading.SessionRequest
import mime.TrackTypes
import platform.Build2
import platform.Log2
import services.ServiceLocator
import state.AppStateListener

class ResourceFactory : Loader, ResourceHandler, ResourceProvider {

    /**
     * Null when the no-argument constructor is used; createComponents then throws, and
     * createAdapter below API 31 takes the fallback.
     */
    @JvmField
    var context: Context? = null

    /**
     * The byte argument is not read; the context is kept as passed rather than replaced by its
     * application context.
     */
    constructor(context: Context, marker: Byte) {
        this.context = context
    }

    override fun getAssetType(): Class<*> {
        return AssetFileDescriptor::class.java
    }

    /**
     * The theme is ignored; the id is opened as a file descriptor, matching the type that
     * getAssetType reports.
     */
    override fun openRawResource(resources: Resources, i: Int, theme: Resources.Theme?): Any {
        return resources.openRawResourceFd(i)
    }

    /**
     * Any object not returned by openRawResource fails the cast with ClassCastException.
     */
    @Throws(IOException::class)
    override fun closeResource(o: Any) {
        (o as AssetFileDescriptor).close()
    }

    // Wires the component graph; shared providers are memoized.
    fun createComponents(): ComponentBundle {
        // Fails fast with a message naming android.content.Context when no context was set.
        val context = this.context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val bundle = ComponentBundle()
        bundle.executorProvider = Lazy.provider(ExecutorModule.executor)
        val contextFactory = com.smaato.sdk.core.remoteconfig.publisher.d_2(context as Any, 6)
        bundle.contextFactory = contextFactory
        val factory = Factory(contextFactory, 0)
        bundle.registryProvider = Lazy.provider(RemoteConfigHelper(contextFactory, false, factory, 7))
        // Reads back the value set just above, so each bundle assignment must stay ahead of its
        // read.
        val bundleContextFactory = bundle.contextFactory
        bundle.storeFactory = ListBinding(bundleContextFactory, 14)
        val factoryProvider = Lazy.provider(Factory(bundleContextFactory, 1))
        val storeFactory = bundle.storeFactory
        // This one storeProvider instance is passed several times to each consumer below, so they
        // share a single store.
        val storeProvider = Lazy.provider(DispatchHolder(storeFactory, false, factoryProvider, 16))
        bundle.storeProvider = storeProvider
        val stateListener = AppStateListener(24)
        val linkContextFactory = bundle.contextFactory
        val appLinks = com.facebook.applinks.a_2(linkContextFactory, storeProvider, stateListener, false, 11)
        val executorProvider = bundle.executorProvider
        val registryProvider = bundle.registryProvider
        val adContainer = AdContainer(executorProvider, registryProvider, appLinks, storeProvider, storeProvider, 7)
        val widget = x1_2(
            linkContextFactory, registryProvider, storeProvider, appLinks, executorProvider,
            storeProvider, storeProvider
        )
        val binder = Binder2(executorProvider, storeProvider, appLinks, storeProvider, 5)
        bundle.runtimeProvider = Lazy.provider(
            com.smaato.sdk.core.remoteconfig.publisher.b_2(adContainer, widget, binder, 3)
        )
        return bundle
    }

    fun getScreenMetrics(): com.moloco.sdk.common_adapter_internal.a_2 {
        val context = this.context
        val windowManager = ServiceLocator.getSystemService(context, WindowManager::class.java)
            ?: return com.moloco.sdk.common_adapter_internal.a_2(0.0f, 0, 0, 0.0f, 0.0f, 0)
        val metrics: DisplayMetrics
        // From API 30 the size comes from the current window bounds and the density from the
        // context's resources; earlier versions fill every field from the default display's real
        // metrics.
        if (Build.VERSION.SDK_INT >= 30) {
            metrics = DisplayMetrics()
            metrics.density = context!!.resources.displayMetrics.density
            metrics.densityDpi = context.resources.displayMetrics.densityDpi
            metrics.widthPixels = windowManager.currentWindowMetrics.bounds.width()
            metrics.heightPixels = windowManager.currentWindowMetrics.bounds.height()
        } else {
            metrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(metrics)
        }
        val widthPixels = metrics.widthPixels
        val heightPixels = metrics.heightPixels
        val density = metrics.density
        val densityDpi = metrics.densityDpi
        // Width and height are passed both in pixels and divided by density; for example, 1080 by
        // 2400 px at density 2.75 gives about 392.7 by 872.7.
        return com.moloco.sdk.common_adapter_internal.a_2(
            widthPixels / density, widthPixels, heightPixels,
            heightPixels / density, density, densityDpi
        )
    }

    // Asynchronous adapters are used from API 31, or from API 28 on devices with the Amazon TV screen feature.
    @Throws(IOException::class)
    override fun createAdapter(maxAdHolder: MaxAdHolder): CodecAdapter {
        // Worked cases: API 22 falls back; API 29 without the TV feature falls back; API 29 with
        // the feature, or API 33, takes the asynchronous path.
        val sdkInt = Build2.sdkInt
        if (sdkInt >= 23) {
            if (sdkInt < 31) {
                val context = this.context
                if (context == null || sdkInt < 28 ||
                    !context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")
                ) {
                    return FallbackAdapterFactory(7).createAdapter(maxAdHolder)
                }
            }
            // The track type comes from the format's MIME string; the cast fails if the format is
            // of another class.
            val trackType = TrackTypes.fromMimeType((maxAdHolder.format as androidx.media3.common.b_2).n)
            Log2.info(
                "DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type " + Build2.trackTypeName(trackType)
            )
            return RemoteConfigHelper(CodecFactory(trackType, 0), false, CodecFactory(trackType, 1), 22)
                .createAdapter(maxAdHolder)
        }
        return FallbackAdapterFactory(7).createAdapter(maxAdHolder)
    }

    override fun createSession(sessionRequest: SessionRequest): Session {
        // The request is not read; the session receives this factory and the current context,
        // which may be null.
        return SessionHandler(context, this)
    }

    /**
     * Only the value 4 swaps in the application context; any other value keeps the context as
     * given.
     */
    constructor(context: Context, i: Int) {
        when (i) {
            4 -> this.context = context.applicationContext
            else -> this.context = context
        }
    }

    constructor()
}
