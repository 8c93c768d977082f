/*
 * Runs one of many unrelated zero-argument actions, chosen by `kind`, against the single untyped
 * `target`. Each branch casts `target` to the type that kind expects, so a wrong pairing fails
 * with ClassCastException only when `invoke` runs, not at construction. Kinds 0 to 28 are matched
 * explicitly, and every other value falls through to the last branch. Kind 0 is the cleanup that
 * StreamSetupContinuation passes to `awaitClose`.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import Bc.g0_2

import W.A_2

import android.database.sqlite.SQLiteOpenHelper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.BaseInputConnection

import androidx.activity.o_2

import com.moloco.sdk.acm.services.CombinedFlow
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.PublisherCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdStateController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.CombineStep
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionController

import db.u_2

import h1.V_2
import h1.k_2

import j0.t_2

import java.io.File
import java.security.cert.X509Certificate
import java.text.BreakIterator

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KType

import kotlinx.serialization.descriptors.SerialDescriptor

import l0.B_2
import l0.q_2
import l0.s_2
import l0.y_2

import m0.p_2

import flow.internal.i0_2
import flow.internal.l0_2

// Zero-argument action; `kind` selects which action runs on the stored target.
class ActionRunner(
    private val target: Any?,
    private val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Drops `container` and stores `layer` with kind 20, whose branch only casts the target and
     * returns Unit.
     */
    constructor(layer: m0.l0_2, container: m0.u_2) : this(layer, 20)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Nulls all three callbacks that StreamSetupContinuation installed, so that the
        // ResultForwarder instances, and the ProducerScope they hold, are no longer referenced
        // after the channel closes.
        0 -> { val callbacks = target as StreamCallbacks; callbacks.onProgress = null; callbacks.onComplete = null; callbacks.onError = null; Unit }
        // Does nothing when no show listener is set.
        1 -> { (target as AdView).adShowListener?.onShow(); Unit }
        2 -> { (target as PublisherCallback).run(); Unit }
        // The tracking event is recorded before CompanionAction is emitted.
        3 -> { val controller = target as CompanionController; controller.tracker.track(controller.trackingEvent); controller.emit(CompanionAction); Unit }
        // Combines the current state with the source's state flow and hands the result to the
        // scope, with Boolean.FALSE as the initial value.
        4 -> { val controller = target as AdStateController; val state = AdStateController.currentState(controller); val sourceFlow = controller.source.stateFlow; val transform = CombineStep(3, null, 1); val combined = CombinedFlow(state, sourceFlow, transform); val started = l0_2.a; val initial = java.lang.Boolean.FALSE; i0_2.u(combined, controller.scope, started, initial) }
        // Ignores `target`. Returns an empty string when the property is unset, when the check
        // rejects it, or when reading it throws; only the thrown case is logged.
        5 -> { try { System.getProperty("http.agent")?.takeIf { !kc.j.f0(it) } ?: "" } catch (e: Exception) { MolocoLogger.error("WebBrowserUserAgentService", e.toString()); "" } }
        // With a name and flag `w` set, the database path is resolved under noBackupFilesDir.
        // Otherwise the raw name, which may be null, is passed through. Write-ahead logging
        // follows `z` in both cases.
        6 -> { val config = target as d3.g_2; val name = config.u; val context = config.n; val helper: SQLiteOpenHelper = if (name != null && config.w) { val noBackupFilesDir = context.noBackupFilesDir; val absolutePath = File(noBackupFilesDir, config.u).absolutePath; d3.f_2(context, absolutePath, d3.c_2(), config.v, config.x) } else { d3.f_2(context, config.u, d3.c_2(), config.v, config.x) }; helper.setWriteAheadLoggingEnabled(config.z); helper }
        7 -> (target as u_2<*>).c
        8 -> { val callback: o_2 = target as e.a_2; callback.a = true; val onEnabledChanged = callback.c; if (onEnabledChanged != null) { (onEnabledChanged as Function0<*>).invoke() }; Unit }
        9 -> { val owner = target as e5.b_2; e5.a_2(owner, 0) }
        10 -> (target as g0.d_2).b
        11 -> (target as g0.g_2).f()
        12 -> { val lock = V_2.e; val file = target as File; synchronized(lock) { V_2.d.remove(file.absolutePath) }; Unit }
        // Clears `scope.u` before running the draw callback, so the check throws
        // IllegalStateException unless that callback assigns it again. `z` is reset even when
        // there is no cache.
        13 -> { val node = target as l0.f_2; val cache = node.x; if (cache != null) { val params = node.y; val scope = cache.n; scope.n = params; scope.u = null; cache.u.invoke(scope); check(scope.u != null) { "DrawResult not defined, did you forget to call onDraw?" } }; node.z = false; Unit }
        // Each child's `M` is saved into `N` and replaced with Int.MAX_VALUE, so the block can
        // show which children it reassigns. The previous t_2 values are restored afterwards, so
        // any later reader sees the outer state. For example, a child with M=3 that gets M=3 again
        // triggers nothing. If it gets 1, `w` and `n` run. If it is never reassigned, it stays at
        // MAX_VALUE, so `t` also runs. Every child's `K.c` ends false.
        14 -> { val node = target as s_2; node.O = 0; val children = node.l(); val childCount = children.v; if (childCount > 0) { val content = children.n; var i1 = 0; do { val child = content[i1] as s_2; child.N = child.M; child.M = Int.MAX_VALUE; if (child.h0 == 2) { child.h0 = 3 } } while (++i1 < childCount) }; val result = node.Q.Q(); val scope = t_2.a; val direction = (result.f as q_2).n.I; val previousWidth = t_2.c; val previousDirection = t_2.b; t_2.c = result.d; t_2.b = direction; (result.g as (t_2) -> Any?).invoke(scope); t_2.c = previousWidth; t_2.b = previousDirection; val updatedChildren = node.l(); val updatedCount = updatedChildren.v; if (updatedCount > 0) { val content = updatedChildren.n; var i2 = 0; do { val child = content[i2] as s_2; if (child.N != child.M) { node.w(); node.n(); if (child.M == Int.MAX_VALUE) { child.t() } }; val delegate = child.K; delegate.c = false } while (++i2 < updatedCount) }; Unit }
        15 -> { (target as y_2).y?.Z(); Unit }
        16 -> { val layerScope = y_2.P_3; (target as (A_2) -> Any?).invoke(layerScope); Unit }
        17 -> { val entry = target as B_2; entry.u.o(entry); Unit }
        // A name that fails the check throws IllegalStateException before the absolute file is
        // used.
        18 -> { val file = (target as Bc.q_2).invoke() as File; val name = file.name; check(kc.j.t0('.', name, "") == "preferences_pb") { "File extension for file: $file does not match required extension for Preferences file: preferences_pb" }; Id.y_2.u; val absoluteFile = file.absoluteFile; a8.e_2.x(absoluteFile) }
        19 -> { val view = target as p_2; view.x0?.let { val actionMasked = it.actionMasked; if (actionMasked == 7 || actionMasked == 9) { view.y0 = SystemClock.uptimeMillis(); view.post(view.B0) } }; Unit }
        20 -> { target as m0.l0_2; Unit }
        21 -> { val layout = (target as s0.j).b; s0.b_2(layout) }
        22 -> { val config = target as k_2; u8.o_2(config) }
        // Climbs past every ViewGroup ancestor that does not delay pressed state. The result is
        // true only if the climb stops at a ViewGroup, meaning one that does delay it. A plain
        // non-ViewGroup parent gives false.
        23 -> { val view = target as View; var parent: ViewParent? = view.parent; while (parent is ViewGroup && !parent.shouldDelayChildPressedState()) parent = parent.parent; val delaysPressedState = parent is ViewGroup; delaysPressedState }
        24 -> { val view = (target as j8.n_2).n as p_2; BaseInputConnection(view, false) }
        25 -> { val polymorphicKind = zc.c_2.c; val descriptors = arrayOf<SerialDescriptor>(); val serializer = target as xc.d_2; val descriptor = ec.a_2.e("kotlinx.serialization.Polymorphic", polymorphicKind, descriptors, VastCallback(serializer, 25)); val baseClass = serializer.a_6; zc.b_2(descriptor, baseClass) }
        // Throws if the list is empty.
        26 -> ((target as ArrayList<*>)[0] as KType).classifier
        // Throws NullPointerException when `e` is null, and ClassCastException if any entry is not
        // an X509Certificate. The result is a new list in the original order.
        27 -> { val handshake = (target as yd.k_2).e!!; val iterable = handshake.a() as Iterable<*>; val list = ArrayList<X509Certificate>(Pb.q_2.G(iterable, 10)); for (certificate in iterable) { list.add(certificate as X509Certificate) }; list }
        28 -> { val paragraph = target as z0.a_2; val textLocale = (paragraph.a_6.g as z0.b_2).textLocale; val sequence = paragraph.d.d(); val result = k6.f_2(12); val length = sequence.length; if (sequence.length < 0) { throw IllegalArgumentException("input start index is outside the CharSequence") }; if (length < 0 || length > sequence.length) { throw IllegalArgumentException("input end index is outside the CharSequence") }; val wordInstance = BreakIterator.getWordInstance(textLocale); Math.max(0, -50); Math.min(sequence.length, length + 50); wordInstance.setText(s0.a_2(sequence, length)); result }
        else -> { val descriptor = target as zc.g_2; g0_2.e(descriptor, descriptor.k) }
    }
}
