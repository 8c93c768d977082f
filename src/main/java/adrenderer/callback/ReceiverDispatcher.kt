/*
 * Implements a zero-argument callable bound to a receiver, where invoke switches on the integer id
 * fixed at construction to pick the action run against that receiver. Ids 0 to 2 ignore the
 * receiver and return a Boolean about the calling thread. Every other id casts the receiver to the
 * type that case expects, calls into it or sets its observable values, and returns Unit. A
 * mismatch between id and receiver type therefore surfaces only at invoke time, as a
 * ClassCastException.
 */
package adrenderer.callback

import android.opengl.GLSurfaceView
import android.os.Looper
import androidx.activity.w_2
import app.coroutines.TaskLauncher
import app.player.PlayerEngine
import app.player.PlayerSetup
import app.util.StateAssert
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.s_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.u_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.v_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.o_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.l_2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference whose target call is selected by [id].
 */
class ReceiverDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val id: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any {

    /**
     * The result is typed Any because ids 0 to 2 yield a Boolean and all others yield Unit; any id
     * outside 0 to 23 falls to the else branch, which casts the receiver to l_2.
     */
    override fun invoke(): Any {
        return when (id) {
            // Ids 0 and 1 are true only when the current thread's name begins with the exact
            // prefix, so a thread named differently returns false.
            0 -> Thread.currentThread().name.startsWith("Firebase Background Thread #")
            1 -> Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            // This is true whenever the call runs on any thread other than the main Looper's
            // thread.
            2 -> !Looper.getMainLooper().isCurrentThread
            // Ids 3 and 4 make the identical call, so either id works with this receiver.
            3 -> {
                (receiver as w_2).d()
                Unit
            }
            4 -> {
                (receiver as w_2).d()
                Unit
            }
            5 -> {
                (receiver as com.moloco.sdk.internal.publisher.nativead.c_2).handleGeneralAdClick()
                Unit
            }
            6 -> {
                (receiver as n_2).y.value = false
                Unit
            }
            7 -> {
                val target = receiver as a0_2
                // The two values are written in this order, so an observer of both already sees z
                // as true when x turns false.
                target.z.value = true
                target.x.value = false
                Unit
            }
            8 -> {
                val target = receiver as u_2
                val closeTask = s_2(target, v_2.SkipOrClose, null)
                // The task is built with SkipOrClose and handed to TaskLauncher.start along with
                // the receiver's u.
                TaskLauncher.start(target.u, null, 0, closeTask, 3)
                Unit
            }
            9 -> {
                (receiver as g0_2).f()
                Unit
            }
            10 -> {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.c_2.b(
                    receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.c_2
                )
                Unit
            }
            11 -> {
                (receiver as n0).setAdView(null)
                Unit
            }
            12 -> {
                (receiver as n0).b()
                Unit
            }
            13 -> {
                (receiver as o0_2).destroy()
                Unit
            }
            14 -> {
                (receiver as o0_2).E.value = true
                Unit
            }
            15 -> {
                (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.w_2).y()
                Unit
            }
            16 -> {
                (receiver as o_2).y()
                Unit
            }
            17 -> {
                val holder = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c_2).D
                (holder.actionCallback as g_2?)?.invoke()
                Unit
            }
            // The URL is checked first; when it is null nothing runs, otherwise the open callback,
            // if set, fires before the URL reaches the handler's d. Ids 17/19 and 18/20 apply the
            // same logic to the holders of two receiver types.
            18 -> {
                val holder = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c_2).D
                val url = holder.url as String?
                if (url != null) {
                    (holder.openCallback as g_2?)?.invoke()
                    (holder.urlHandler as f0_2).d(url)
                }
                Unit
            }
            19 -> {
                val holder = (receiver as h_2).J
                (holder.actionCallback as g_2?)?.invoke()
                Unit
            }
            20 -> {
                val holder = (receiver as h_2).J
                val url = holder.url as String?
                if (url != null) {
                    (holder.openCallback as g_2?)?.invoke()
                    (holder.urlHandler as f0_2).d(url)
                }
                Unit
            }
            21 -> {
                (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.w_2).A()
                Unit
            }
            22 -> {
                (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.w_2).B()
                Unit
            }
            23 -> {
                val player = receiver as l_2
                MolocoLogger.info("SimplifiedExoPlayer", "Init exo player")
                val layout = player.D
                // Without a layout, no engine is built and no surface is resumed.
                if (layout != null) {
                    // Build the player only once
                    if (player.H == null) {
                        val setup = PlayerSetup(player.n)
                        // Each setter is guarded by ensure(!built), so all configuration must
                        // happen before built is set to true.
                        StateAssert.ensure(!setup.built)
                        val looper = player.G
                        // This throws if G is still null when this case runs.
                        setup.looper = looper!!
                        StateAssert.ensure(!setup.built)
                        setup.featureEnabled = true
                        StateAssert.ensure(!setup.built)
                        setup.built = true
                        val engine = PlayerEngine(setup)
                        layout.setPlayer(engine)
                        player.H = engine
                        engine.setAutoPlay(false)
                        val listener = player.K
                        // The listener K must likewise be non-null here.
                        engine.listeners.add(listener!!)
                        // F = true mutes the engine (0.0f); otherwise volume is 1.0f.
                        engine.setVolume(if (player.F) 0.0f else 1.0f)
                        player.a(engine, player.E)
                        val position = player.M
                        // The seek to position M happens while autoplay is still off, so playback
                        // starts from M rather than from the item's beginning.
                        engine.seekTo(engine.currentIndex(), false, position)
                        // Autoplay is turned on only when J is true, and only after the seek.
                        if (player.J) {
                            engine.setAutoPlay(true)
                        } else {
                            engine.setAutoPlay(false)
                        }
                        // The engine's current duration is published to x only while y holds the a
                        // value.
                        if (player.y.value == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.l_2.a) {
                            val progress = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.n_2(engine.currentDuration())
                            player.x.value = progress
                        }
                    }
                    // This runs on every call that has a layout, including when the engine already
                    // exists, so a GLSurfaceView is resumed each time.
                    val surface = layout.surfaceView
                    if (surface is GLSurfaceView) {
                        surface.onResume()
                    }
                }
                Unit
            }
            else -> {
                (receiver as l_2).b()
                Unit
            }
        }
    }
}
