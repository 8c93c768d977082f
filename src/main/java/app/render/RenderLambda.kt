/*
 * Stores a content lambda, four captures and a changed bit set, so that a later call with a
 * composer and an int replays one composable call chosen by kind. Kinds 0 and 1 feed the captures
 * to content itself. Kind 2 calls animatedVisibility, and every other kind calls animatedContent,
 * both with content as the body. Kinds 0 and 1 pass changed through updateChangedFlags first,
 * while the animation kinds only set its lowest bit.
 */
package app.render

import animatedcontent.ContentAnimations

import animation.Transition
import animation.TransitionSpec

import core.Outcome
import app.coroutine.Unit

import enterexit.ContentTransformSpec
import enterexit.EnterTransition
import enterexit.ExitTransition

import functions.BinaryFunction

import runtime.Composables
import runtime.Composer

import ui.Modifier

import visibility.VisibilityAnimations

import java.io.Serializable

import kotlin.jvm.internal.Lambda

class RenderLambda : Lambda<Any?>, BinaryFunction {

    @JvmField
    val kind: Int

    @JvmField
    val content: ComposableLambda?

    @JvmField
    val capture1: Any?

    @JvmField
    val capture0: Any?

    @JvmField
    val capture2: Any?

    @JvmField
    val capture3: Any?

    @JvmField
    val changed: Int

    /**
     * Kind 1 keeps flag in capture1 and value in capture0, the reverse of the parameter order.
     */
    constructor(content: ComposableLambda?, flag: Boolean?, value: Any?, first: Outcome?, second: Outcome?, changed: Int) : super(2) {
        kind = 1
        this.content = content
        capture1 = flag
        capture0 = value
        capture2 = first
        capture3 = second
        this.changed = changed
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer?
                (p2 as Number).toInt()
                val flags = Composables.updateChangedFlags(changed) or 1
                // content must be non-null for kinds 0 and 1; the !! throws otherwise.
                content!!.invokeFourArgs(capture0, capture1, capture2 as Serializable?, capture3 as Serializable?, composer, flags)
                return Unit.INSTANCE
            }
            1 -> {
                val composer = p1 as Composer?
                (p2 as Number).toInt()
                val flags = Composables.updateChangedFlags(changed) or 1
                // capture1, the Boolean, goes first and capture0 second, matching where the kind 1
                // constructor stored them.
                content!!.invokeFourArgsWithFlag(
                    capture1 as Boolean?, capture0, capture2 as Outcome?, capture3 as Outcome?, composer, flags
                )
                return Unit.INSTANCE
            }
            2 -> {
                val composer = p1 as Composer?
                (p2 as Number).toInt()
                val flags = changed or 1
                // capture2 and capture3 must hold enter and exit transitions; the seven-argument
                // constructor stores them untyped, so a wrong type fails only at this cast.
                VisibilityAnimations.animatedVisibility(
                    capture0 as Transition?, capture1 as Modifier?, capture2 as EnterTransition?,
                    capture3 as ExitTransition?, content, composer, flags
                )
                return Unit.INSTANCE
            }
            else -> {
                val composer = p1 as Composer?
                (p2 as Number).toInt()
                val flags = changed or 1
                ContentAnimations.animatedContent(
                    capture0 as Transition?, capture1 as Modifier?, capture2 as TransitionSpec?,
                    capture3 as ContentTransformSpec?, content, composer, flags
                )
                return Unit.INSTANCE
            }
        }
    }

    constructor(content: ComposableLambda?, first: Any?, second: Any?, third: Serializable?, fourth: Serializable?, changed: Int) : super(2) {
        kind = 0
        this.content = content
        capture0 = first
        capture1 = second
        capture2 = third
        capture3 = fourth
        this.changed = changed
    }

    /**
     * kind comes from the caller. A value of 2 routes to animatedVisibility and any value above 2
     * routes to animatedContent, while 0 or 1 would send these transition captures to the
     * content-invoking branches.
     */
    constructor(transition: Transition?, modifier: Modifier?, first: Any?, second: Any?, content: ComposableLambda?, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        capture0 = transition
        capture1 = modifier
        capture2 = first
        capture3 = second
        this.content = content
        this.changed = changed
    }
}
