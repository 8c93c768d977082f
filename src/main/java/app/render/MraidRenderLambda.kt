/*
 * Packages up to seven captured values and a content lambda so they can be replayed later as a
 * call taking a composer and an int. The kind field is fixed by which constructor ran and picks
 * the replay. Kind 0 hands the untyped captures to content's seven-argument invoke, kind 1 casts
 * them to their typed form first, and kind 2 passes them with changed and content to m_2.b. In
 * every kind the int argument is cast but not used; the flags come from changed or from a
 * constant.
 */
package app.render

import android.app.Activity

import ads.AdOptions

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.K_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.w_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.l_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.m_2

import core.Payload
import app.coroutine.Unit

import functions.Action
import functions.BinaryFunction
import functions.Callback
import functions.Transform

import runtime.Composables
import runtime.Composer

import kotlin.jvm.internal.Lambda

class MraidRenderLambda : Lambda<Any?>, BinaryFunction {

    @JvmField
    val kind: Int

    /**
     * Kinds 0 and 1 dereference this with !!, so it must be non-null for them; kind 2 passes it on
     * as is, so a null content reaches m_2.b.
     */
    @JvmField
    val content: ComposableLambda?

    @JvmField
    val capture0: Any?

    @JvmField
    val capture1: Any?

    @JvmField
    val capture2: Any?

    @JvmField
    val capture3: Any?

    @JvmField
    val capture4: Any?

    @JvmField
    val capture5: Any?

    @JvmField
    val capture6: Any?

    @JvmField
    val changed: Int

    /**
     * The three Boolean values go to capture0, capture1 and capture4, and the kind 1 branch casts
     * them back from those same slots, so reordering parameters here must be matched there.
     */
    constructor(
        content: ComposableLambda?,
        first: Boolean?,
        second: Boolean?,
        action: Action?,
        transform: Transform?,
        third: Boolean?,
        comparable: Comparable<*>?,
        payload: Payload?,
        changed: Int
    ) : super(2) {
        kind = 1
        this.content = content
        capture0 = first
        capture1 = second
        capture2 = action
        capture3 = transform
        capture4 = third
        capture5 = comparable
        capture6 = payload
        this.changed = changed
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer?
                (p2 as Number).toInt()
                // Kinds 0 and 1 pass changed through updateChangedFlags and then set bit 0; kind 2
                // instead passes changed unchanged as an ordinary argument.
                val flags = Composables.updateChangedFlags(changed) or 1
                content!!.invokeSevenArgs(capture0, capture1, capture2, capture3, capture4, capture5, capture6, composer, flags)
                return Unit.INSTANCE
            }
            1 -> {
                val composer = p1 as Composer?
                (p2 as Number).toInt()
                val flags = Composables.updateChangedFlags(changed) or 1
                content!!.invokeSevenArgsWithFlags(
                    capture0 as Boolean?, capture1 as Boolean?, capture2 as Action?, capture3 as Transform?,
                    capture4 as Boolean?, capture5 as Comparable<*>?, capture6 as Payload?, composer, flags
                )
                return Unit.INSTANCE
            }
            else -> {
                val composer = p1 as Composer?
                (p2 as Number).toInt()
                // Kind 2 sends the constant 25097 as its last argument, whatever was captured.
                m_2.b(
                    capture0 as Activity?,
                    capture1 as w_2?,
                    capture2 as K_2?,
                    changed,
                    capture3 as AdOptions?,
                    capture4 as l_2?,
                    capture5 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n_2?,
                    capture6 as Callback?,
                    content,
                    composer,
                    25097
                )
                return Unit.INSTANCE
            }
        }
    }

    /**
     * The untyped constructor selects kind 0, so the captures reach content without casts and any
     * type mismatch surfaces inside content rather than here.
     */
    constructor(
        content: ComposableLambda?,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        changed: Int
    ) : super(2) {
        kind = 0
        this.content = content
        capture0 = first
        capture1 = second
        capture2 = third
        capture3 = fourth
        capture4 = fifth
        capture5 = sixth
        capture6 = seventh
        this.changed = changed
    }

    /**
     * Kind 2 stores activity, adView, mraidController, options, webView, adRenderer and callback
     * in capture0 to capture6 in that order, and invoke casts them back slot by slot, so a
     * mixed-up slot fails at replay rather than at construction.
     */
    constructor(
        activity: Activity?,
        adView: w_2?,
        mraidController: K_2?,
        changed: Int,
        options: AdOptions?,
        webView: l_2?,
        adRenderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n_2?,
        callback: Callback?,
        content: ComposableLambda?,
        flags: Int
    ) : super(2) {
        kind = 2
        capture0 = activity
        capture1 = adView
        capture2 = mraidController
        this.changed = changed
        capture3 = options
        capture4 = webView
        capture5 = adRenderer
        capture6 = callback
        this.content = content
    }
}
