/*
 * Turns a set of captured values into a call that takes a composer and an int, with the kind field
 * choosing which call is made. Four capture fields and a changed bit set carry the inputs. Kinds 0
 * to 4 cast their captures and pass them, with the composer and flags derived from changed, to one
 * fixed function each. Any other kind lays out a box whose graphics layer reads a float. That
 * float animates between 0 and 1 depending on whether a transition's current and target states
 * equal a captured value, and captured content is then called inside the box.
 */
package app.render

import android.app.Activity

import animation.AnimationSpec
import animation.Transition
import animation.TransitionAnimations
import animation.TransitionSpec
import animation.VectorConverters

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.G_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.o_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.v_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.w_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.A_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.S_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r_2

import app.coroutine.Unit

import functions.Action
import functions.BinaryFunction
import functions.Callback
import functions.Content
import functions.Transform

import geometry.Density
import geometry.LayoutDirection

import graphics.Graphics

import layout.BoxMeasurePolicies

import layoutsupport.LayoutHelpers

import modifiers.Materializer

import node.UiNodeUpdaters

import overlay.OverlayViews

import platform.CompositionLocals

import runtime.Composables
import runtime.Composer
import runtime.ComposerEmpty
import runtime.SkippableUpdater

import specs.SpecLambda

import ui.Alignment
import ui.Modifier
import ui.ModifierCompanion

import kotlin.jvm.internal.Lambda

class AnimatedFloatLambda : Lambda<Any?>, BinaryFunction {

    /**
     * Picks the branch in invoke: 0 to 4 each forward to one function, and every other value,
     * including the 5 set by the transition constructor, runs the animated layout.
     */
    @JvmField
    val kind: Int

    @JvmField
    val capture0: Any?

    @JvmField
    val capture1: Any?

    @JvmField
    val capture2: Any?

    @JvmField
    val capture3: Any?

    @JvmField
    val changed: Int

    /**
     * The generic constructor stores kind unchecked, so any value outside 0 to 4 given here also
     * selects the animated layout branch and must come with captures of the types that branch
     * casts to.
     */
    constructor(changed: Int, kind: Int, capture0: Any?, capture1: Any?, capture2: Any?, capture3: Any?) : super(2) {
        this.kind = kind
        this.capture0 = capture0
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.changed = changed
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // The incoming int is cast to Number but not kept; the flags handed on are derived
                // from the captured changed value instead.
                val composer = p1 as Composer?
                (p2 as Number).toInt()
                // Only kind 0 passes changed through updateChangedFlags; kinds 1 to 4 use it
                // directly and only force the lowest bit on.
                val flags = Composables.updateChangedFlags(changed) or 1
                (capture0 as ComposableLambda).invokeThreeArgs(capture1, capture2, capture3, composer, flags)
                return Unit.INSTANCE
            }
            1 -> {
                val composer = p1 as Composer?
                (p2 as Number).toInt()
                // Setting bit 0 keeps the other bits, so changed 4 becomes 5 and changed 5 stays
                // 5.
                val flags = changed or 1
                com.bumptech.glide.d_2.d(
                    capture0 as w_2?, capture1 as v_2?, capture2 as Callback?, capture3 as Callback?, composer, flags
                )
                return Unit.INSTANCE
            }
            2 -> {
                val composer = p1 as Composer?
                (p2 as Number).toInt()
                val flags = changed or 1
                G_2.j(
                    capture0 as Activity?, capture1 as o_2?, capture2 as S_2?,
                    capture3 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n_2?, composer, flags
                )
                return Unit.INSTANCE
            }
            3 -> {
                val composer = p1 as Composer?
                (p2 as Number).toInt()
                val flags = changed or 1
                OverlayViews.render(
                    capture0 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c_2?,
                    capture1 as Action?, capture2 as Content?, capture3 as Modifier?, composer, flags
                )
                return Unit.INSTANCE
            }
            4 -> {
                val composer = p1 as Composer?
                (p2 as Number).toInt()
                val flags = changed or 1
                A_2.a(capture0 as r_2?, capture1 as Action?, capture2 as Action?, capture3 as Modifier?, composer, flags)
                return Unit.INSTANCE
            }
            else -> {
                // Unlike the other branches, this cast is non-null, so a null composer fails here.
                val composer = p1 as Composer
                // The body is skipped only when the int masked with 0xb equals 2 and the composer
                // reports skipping; for example 2 and 6 both mask to 2, while 3 masks to 3 and
                // always recomposes.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Animates 0f/1f depending on whether the transition's state equals the captured
                    // value, then lays out the content under a graphics layer driven by that value.
                    val spec = SpecLambda(capture3 as TransitionSpec?, 7)
                    // Each startReplaceableGroup below has a matching end(false), and the ends
                    // must unwind in reverse order; adding a start without its end desynchronises
                    // the composer's slot table.
                    composer.startReplaceableGroup(-1338768149)
                    val converter = VectorConverters.floatConverter
                    composer.startReplaceableGroup(-142660079)
                    // capture2 must be a non-null Transition; the transition constructor stores
                    // whatever it receives, so a wrong value fails only at this cast during
                    // composition.
                    val transition = capture2 as Transition
                    val currentState = transition.getCurrentState()
                    composer.startReplaceableGroup(-438678252)
                    val expected = capture1
                    // With expected "B", current state "A" and target state "B", initialValue is
                    // 0f and targetValue is 1f, so the content fades or scales in as the
                    // transition moves to "B".
                    val initialValue = if (currentState == expected) 1.0f else 0.0f
                    composer.end(false)
                    val targetState = transition.targetState.getValue()
                    composer.startReplaceableGroup(-438678252)
                    val targetValue = if (targetState == expected) 1.0f else 0.0f
                    composer.end(false)
                    // The animation spec is computed per call from the transition's current
                    // segment by the captured spec wrapped in SpecLambda.
                    val animation = TransitionAnimations.createTransitionAnimation(
                        transition,
                        initialValue,
                        targetValue,
                        spec.invoke(transition.getSegment(), composer, 0) as AnimationSpec?,
                        converter,
                        "FloatAnimation",
                        composer
                    )
                    composer.end(false)
                    composer.end(false)
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    composer.startReplaceableGroup(1157296644)
                    val animationChanged = composer.changed(animation)
                    var layerBlock = composer.rememberedValue()
                    // The layer block is rebuilt only when the animation object differs from the
                    // last composition or nothing has been remembered yet (the empty sentinel), so
                    // recompositions otherwise reuse the same block.
                    if (animationChanged || layerBlock === ComposerEmpty.empty) {
                        layerBlock = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.r_2(animation, 17)
                        composer.updateRememberedValue(layerBlock)
                    }
                    composer.end(false)
                    val modifier = Graphics.graphicsLayer(modifierCompanion, layerBlock as Transform?)
                    composer.startReplaceableGroup(-1990474327)
                    // The measure policy aligns children top-start, and the false argument is
                    // passed straight to rememberBoxMeasurePolicy.
                    val measurePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(Alignment.topStart, false, composer)
                    composer.startReplaceableGroup(1376089335)
                    val density = composer.consume(CompositionLocals.localDensity) as Density?
                    val layoutDirection = composer.consume(CompositionLocals.localLayoutDirection) as LayoutDirection?
                    val factory = UiNodeUpdaters.factory
                    val materializer = Materializer.materializerOf(modifier)
                    // A new layout node is created only while the composer is inserting; on
                    // recomposition the existing node is reused and its measure policy, density
                    // and layout direction are set again.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.reusing = false
                    Composables.setNodeValue(composer, UiNodeUpdaters.setMeasurePolicy, measurePolicy)
                    Composables.setNodeValue(composer, UiNodeUpdaters.setDensity, density)
                    Composables.setNodeValue(composer, UiNodeUpdaters.setLayoutDirection, layoutDirection)
                    composer.enableReusing()
                    // The materializer applies the graphics-layer modifier to the node before the
                    // content is composed inside it.
                    LayoutHelpers.invokeMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                    composer.startReplaceableGroup(-1253629305)
                    composer.startReplaceableGroup(-222715758)
                    // The content's flags are bits 13 to 15 of changed moved down nine places, for
                    // example changed 0x2000 gives 0x10 and changed 0x4000 gives 0x20.
                    val contentFlags = (changed shr 9) and 0x70
                    (capture0 as ComposableLambda).invoke(expected, composer, contentFlags)
                    composer.end(false)
                    composer.end(false)
                    composer.end(false)
                    // The only end(true) call; it closes the node started by startReusableNode,
                    // with the false ends on either side closing groups.
                    composer.end(true)
                    composer.end(false)
                    composer.end(false)
                }
                return Unit.INSTANCE
            }
        }
    }

    /**
     * Fixes kind to 5, which selects the animated layout branch, and maps content to capture0,
     * expected to capture1, transition to capture2 and spec to capture3, the slots that branch
     * reads.
     */
    constructor(transition: Transition?, changed: Int, spec: TransitionSpec?, expected: Any?, content: ComposableLambda?) : super(2) {
        kind = 5
        capture2 = transition
        this.changed = changed
        capture3 = spec
        capture1 = expected
        capture0 = content
    }
}
