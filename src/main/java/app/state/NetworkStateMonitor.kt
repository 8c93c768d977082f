/*
 * Keeps four untyped fields whose meaning depends on the constructor and the methods used. As a
 * connectivity monitor, target holds a main-thread Handler, listeners holds a CopyOnWriteArrayList
 * of weak listener references, lock holds a plain monitor object, and updateState pushes state
 * changes to live listeners. The paint setters expect a Paint in target. The billing callbacks
 * expect a billing client in lock, a Consumer in target and a Runnable in listeners.
 * createDataSource expects a Cache and two data source factories. Methods cast the fields they
 * need, so calling one on an instance built for another role fails with a ClassCastException or
 * NullPointerException.
 */
package app.state

import android.content.Context
import android.content.IntentFilter
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import cache.Cache
import cache.CacheDataSink
import cache.CacheDataSource

import com.android.billingclient.api.A_2
import com.android.billingclient.api.F_2
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzej

import datasource.CacheReadDataSourceFactory
import datasource.DataSource
import datasource.DataSourceFactory
import datasource.UpstreamDataSourceFactory

import graphics.ComposeColorFilter
import graphics.Graphics
import graphics.PaintApi29

import network.NetworkTypeListener

import util.Assertions

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException
import java.util.function.Consumer

/**
 * Shared holder used as a connectivity monitor, a paint wrapper, a billing override
 * callback and a cache data source factory; the fields' meaning depends on the role.
 */
class NetworkStateMonitor : DataSourceFactory, zzej {

    @JvmField
    var target: Any? = null

    /**
     * Depending on role, this holds the network type, a reference count, a blend mode, a billing
     * value or cache flags.
     */
    @JvmField
    var state: Int = 0

    @JvmField
    var listeners: Any? = null

    /**
     * getState, release and updateState synchronize on this with !!, so they throw on an instance
     * made with the empty constructor.
     */
    @JvmField
    var lock: Any? = null

    constructor(context: Context) {
        target = Handler(Looper.getMainLooper())
        listeners = CopyOnWriteArrayList<Any?>()
        lock = Any()
        state = 0
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Incoming connectivity broadcasts are delivered to the receiver object built from this
        // instance, so the monitor stays reachable for as long as the context keeps the receiver
        // registered.
        context.registerReceiver(com.facebook.internal.d_2(this, 3), intentFilter)
    }

    constructor(id: Int, name: String?, value: Int, list: ArrayList<Any?>?, data: ByteArray?) {
        target = name
        state = value
        // A null list becomes an empty list, and a non-null one is wrapped read-only, although
        // later changes to the caller's list still show through the wrapper.
        listeners = if (list == null) Collections.emptyList<Any?>() else Collections.unmodifiableList(list)
        lock = data
    }

    constructor()

    fun getState(): Int {
        synchronized(lock!!) { return state }
    }

    /**
     * State 2 maps to 2048, state 3 maps to 512, and any other state maps to 0.
     */
    val bufferSize: Int
        get() = when (state) {
            2 -> 2048
            3 -> 512
            else -> 0
        }

    // Reference-counted release: the handler thread is quit once the count reaches zero.
    fun release() {
        synchronized(lock!!) {
            // Releasing more times than the count was raised fails this check instead of letting
            // the count go negative.
            Assertions.checkState(state > 0)

            state -= 1
            if (state == 0) {
                val thread = listeners as HandlerThread?
                if (thread != null) {
                    thread.quit()
                    listeners = null
                    target = null
                }
            }
        }
    }

    /**
     * Alpha is scaled to 0 to 255 and rounded half to even, so 0.5 gives 127.5, which becomes 128,
     * and 0.3 gives 76.5, which becomes 76.
     */
    fun setAlpha(alpha: Float) {
        (target as Paint).alpha = Math.rint((alpha * 255.0f).toDouble()).toFloat().toInt()
    }

    fun setBlendMode(blendMode: Int) {
        state = blendMode
        val paint: Paint = target as Paint
        // On API 29 and above the blend mode is set natively; below that it is mapped to a
        // PorterDuff mode and set as an xfermode.
        if (Build.VERSION.SDK_INT >= 29) {
            PaintApi29.INSTANCE.setBlendMode(paint, blendMode)
        } else {
            paint.xfermode = PorterDuffXfermode(Graphics.toPorterDuffMode(blendMode))
        }
    }

    fun setColor(color: Long) {
        (target as Paint).color = Graphics.toArgb(color)
    }

    fun setColorFilter(colorFilter: ComposeColorFilter?) {
        // The Compose filter is kept in lock, and a null clears the native filter on the Paint.
        lock = colorFilter
        (target as Paint).colorFilter = colorFilter?.nativeColorFilter
    }

    /**
     * Only style 1 selects STROKE; every other value, including unknown ones, selects FILL.
     */
    fun setStyle(style: Int) {
        (target as Paint).style =
            if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

    companion object {
        @JvmField
        var instance: NetworkStateMonitor? = null

        // Notifies live listeners of the new state and drops references that were cleared.
        @JvmStatic
        fun updateState(state: Int, monitor: NetworkStateMonitor) {
            synchronized(monitor.lock!!) {
                // Setting the same state again returns early, so listeners are notified only on a
                // real change, and they are notified outside the lock.
                if (monitor.state == state) return
                monitor.state = state
            }
            // Iteration runs over a snapshot of the copy-on-write list, so removing cleared
            // references during the loop does not disturb it.
            for (listenerRef in monitor.listeners as CopyOnWriteArrayList<Any?>) {
                val listener = (listenerRef as WeakReference<*>).get() as NetworkTypeListener?
                if (listener != null) {
                    listener.onNetworkTypeChanged(state)
                } else {
                    (monitor.listeners as CopyOnWriteArrayList<Any?>).remove(listenerRef)
                }
            }
        }

        /**
         * The first caller's context creates the single monitor, and later calls return that
         * monitor whatever context they pass.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): NetworkStateMonitor {
            if (instance == null) {
                instance = NetworkStateMonitor(context)
            }
            return instance!!
        }
    }

    /**
     * A timeout and any other failure are reported to the billing client with different codes, and
     * both end by running the Runnable in listeners.
     */
    override fun zza(throwable: Throwable) {
        if (throwable is TimeoutException) {
            (lock as A_2).C(114, 28, F_2.s)
            zze.zzm("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", throwable)
        } else {
            (lock as A_2).C(107, 28, F_2.s)
            zze.zzm("BillingClientTesting", "An error occurred while retrieving billing override.", throwable)
        }
        (listeners as Runnable).run()
    }

    override fun zzb(`object`: Any?) {
        val intValue = `object` as Int
        // Only positive values count as an override: the result is reported to the billing client
        // and handed to the Consumer in target, while zero or negative values run the Runnable
        // instead.
        if (intValue > 0) {
            val billingClient = lock as A_2
            val result = F_2.a(intValue, "Billing override value was set by a license tester.")
            billingClient.C(105, state, result)
            (target as Consumer<Any?>).accept(result)
        } else {
            (listeners as Runnable).run()
        }
    }

    override fun createDataSource(): DataSource {
        val upstreamDataSource = (lock as UpstreamDataSourceFactory?)?.createDataSource()
        val flags = state
        val cache = target as Cache
        // The cache sink is created only when an upstream source exists, so without an upstream
        // the returned source only reads from the cache.
        val cacheDataSink = if (upstreamDataSource != null) CacheDataSink(cache) else null

        return CacheDataSource(
            cache, upstreamDataSource, (listeners as CacheReadDataSourceFactory).createDataSource(), cacheDataSink, flags
        )
    }
}
