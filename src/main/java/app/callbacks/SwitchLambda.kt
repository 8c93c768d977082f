/*
 * Holds thirty single-argument callbacks in one class: kind picks a branch of invoke, and first
 * and second hold the two values that branch captured, cast back to their expected types on each
 * call. Some branches set up semantics, modifiers, placement or navigation options. Others are
 * completion handlers that take a nullable Throwable and detach a waiter, callback or listener
 * from its owner. The rest set up disposable effects and return an object built from a kind number
 * and the same two captured values. Instances keep no state of their own; shared state lives in
 * the captured objects, several of which are guarded by their own lock.
 */
package app.callbacks

import actors.SimpleActor
import android.content.Context
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import animation.Transition
import animation.TransitionAnimation
import backstack.BackStackEntryFactory
import channels.BufferedChannel
import channels.ChannelFailure
import collection.MutableObjectSet
import com.facebook.login.LoginClient
import com.moloco.sdk.internal.publisher.B_2
import com.moloco.sdk.internal.publisher.z_2
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.S_2
import compose.ComposableBody
import concurrent.Completer
import coordinates.CoordinateHelpers
import coroutines.CompletedExceptionally
import coroutines.DeferredResult
import coroutines.PendingContinuation
import datastore.UpdateMessage
import dispatch.HandlerDispatcher
import focus.FocusState
import geometry.Offset
import graphics.BlockLayerNode
import graphics.SimpleLayerNode
import http.Headers
import http.HeadersBuilder
import interop.AndroidViewHolder
import interop.ViewFactoryHolder
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty
import layout.LayoutCoordinates
import layout.Placeable
import layout.PlacementScope
import navigation.BackStackEntry
import navigation.DestinationSteps
import navigation.NavController
import navigation.NavDestination
import navigation.NavGraph
import navigation.NavOptions
import navigation.NavOptionsBuilder
import navigation.Navigator
import layout.LayoutNode
import node.NodeCoordinator
import node.Owner
import platform.AndroidComposeView
import platform.ConfigurationCallbacks
import platform.FrameClock
import platform.UiDispatcher
import platform.ViewTreeOwners
import platform.WrappedComposition
import platform.WrappedContent
import androidx.media3.exoplayer.ExoPlayer as PlayerImpl
import pointer.PointerInteropFilter
import pointer.PointerState
import runtime.BroadcastFrameClock
import runtime.CompositionImpl
import runtime.DisposableEffectScope
import runtime.FrameAwaiter
import runtime.FrameCallbackTask
import runtime.MutableState
import runtime.Recomposer
import runtime.RecomposerState
import semantics.AccessibilityAction
import semantics.SemanticsActions
import semantics.SemanticsDelegates
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import sync.Latch
import tasks.PendingTask
import textmodel.TextContent
import ui.ModifierChain as Modifier
import util.ListHelpers

/** Single-argument callback whose body is chosen by [kind]; [first] and [second] are the captured values. */
class SwitchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * A wrong pairing of kind and captured values shows up only here, as a ClassCastException in
     * the chosen branch; any kind above 28, or below 0, reaches the else branch.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Exposes the captured text as a one-element text list and adds a click action
                // with no label whose body is a ClickLambda over the captured controller with kind
                // 1.
                val receiver = p1 as SemanticsReceiver
                val delegates: Array<KProperty<*>> = SemanticsDelegates.properties
                val text = first as TextContent
                receiver.set(SemanticsKeys.text, ListHelpers.singletonList(text))
                val element = second as TextNodeController
                val action = ClickLambda(element, 1)
                receiver.set(SemanticsActions.onClick, AccessibilityAction(null, action))
                return Unit
            }
            1 -> {
                val modifier = p1 as Modifier
                // The captured modifier is chained after the incoming one, and the combined chain
                // replaces the node's modifier.
                val combined = modifier.then(second as Modifier)
                (first as LayoutNode).modifier = combined
                return Unit
            }
            2 -> {
                val owner = p1 as Owner
                val composeView = owner as? AndroidComposeView
                val holder = first as ViewFactoryHolder
                // Only a compose-view owner keeps the holder maps; any other owner goes straight
                // to handing off the view.
                if (composeView != null) {
                    composeView.androidViewsHandler.removeView(holder)
                    val layoutNodeToHolder: HashMap<LayoutNode, AndroidViewHolder> =
                        composeView.androidViewsHandler.layoutNodeToHolder
                    // The node is found by removing the holder from the reverse map, and that node
                    // then keys the removal from the forward map, so both maps drop the pair.
                    val removedNode = composeView.androidViewsHandler.holderToLayoutNode.remove(holder)
                    layoutNodeToHolder.remove(removedNode)
                    ViewCompat.setImportantForAccessibility(holder, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_AUTO)
                }
                // The view is moved into the captured reference before the holder's field is
                // cleared, so the caller still holds it after the detach.
                val view = holder.view
                (second as Ref.ObjectRef<View?>).element = view
                holder.view = null
                return Unit
            }
            3 -> {
                val cause = p1 as Throwable?
                val clock = first as BroadcastFrameClock
                val lock = clock.lock
                val awaiter = second as FrameAwaiter
                // The awaiter is dropped under the clock's lock, and when no awaiters remain the
                // atomic counter is reset to 0 so it matches the empty list.
                synchronized(lock) {
                    clock.awaiters.remove(awaiter)
                    if (clock.awaiters.isEmpty()) {
                        clock.awaiterCount.set(0)
                    }
                }
                return Unit
            }
            4 -> {
                val cause = p1 as Throwable?
                val latch = first as Latch
                val lock = latch.lock
                val continuation = second as PendingContinuation
                // The continuation is removed from the waiter list under the latch's lock; one
                // that is not in the list leaves it unchanged.
                synchronized(lock) {
                    (latch.awaiters as ArrayList<Any?>).remove(continuation)
                }
                return Unit
            }
            5 -> {
                var cause = p1 as Throwable?
                val recomposer = first as Recomposer
                val lock = recomposer.stateLock
                var runnerCause = second as Throwable?
                synchronized(lock) {
                    // Merges the two failures under the state lock. With runner cause R and
                    // incoming cause C, a CancellationException C is dropped and any other C is
                    // added to R as suppressed. R then becomes closeCause, so with no R,
                    // closeCause is null whatever C is. For example, R = IOException and C =
                    // IllegalStateException give closeCause R with C suppressed. The state then
                    // moves to ShutDown.
                    if (runnerCause != null) {
                        if (cause != null) {
                            if (cause is CancellationException) {
                                cause = null
                            }
                            val suppressed = cause
                            if (suppressed != null) {
                                runnerCause.addSuppressed(suppressed)
                            }
                        }
                    } else {
                        runnerCause = null
                    }
                    recomposer.closeCause = runnerCause
                    val state = recomposer.state
                    val shutDown = RecomposerState.ShutDown
                    state.updateState(null, shutDown)
                }
                return Unit
            }
            // The read is always recorded on the composition; the value also goes into the
            // captured set only when one was given.
            6 -> {
                (first as CompositionImpl).recordReadOf(p1)
                val observed = second as MutableObjectSet<Any?>?
                if (observed != null) {
                    observed.add(p1)
                }
                return Unit
            }
            7 -> {
                val builder = p1 as NavOptionsBuilder
                val animation = builder.animBuilder
                // Both animation ids are zeroed before any pop target is chosen, so every
                // navigation built here runs without enter or exit animation.
                animation.enter = 0
                animation.exit = 0
                val destination = first as NavDestination
                // Only for a graph: walks the destination and its parents, stopping when a node
                // equals the parent of the last back-stack entry's destination. If the walk runs
                // out first, the pop target is set instead. A destination that is not a graph
                // keeps only the zeroed animations.
                if (destination is NavGraph) {
                    val destinationMarker = NavDestination.staticMarker
                    val iterator = generateSequence(destination, DestinationSteps.parentStep).iterator()
                    do {
                        val hasNext = iterator.hasNext()
                        val controller = second as NavController
                        if (!hasNext) {
                            val graphMarker = NavGraph.staticMarker
                            // Following start destinations from the controller's root graph,
                            // last() gives the innermost one, and the pop removes it as well
                            // because inclusive is set.
                            builder.popUpToId =
                                generateSequence(controller.graph, DestinationSteps.startDestinationStep).last().id
                            builder.inclusive = true
                            break
                        }
                        val node = iterator.next()
                        val entry = controller.backQueue.lastOrNull() as BackStackEntry?
                        val lastDestination = entry?.destination
                    } while (node != lastDestination?.parent)
                }
                return Unit
            }
            8 -> {
                val entry = p1 as BackStackEntry
                val destination = entry.destination
                // The result stays null when the entry has no destination or the navigator returns
                // null. The same destination keeps the original entry. A different target gets a
                // new entry carrying the target's default arguments merged into the old ones, the
                // controller's host lifecycle state and its view model.
                var result: BackStackEntry? = null
                if (destination != null) {
                    val arguments = entry.arguments
                    val navOptions = second as NavOptions
                    val navigator = first as Navigator
                    val target = navigator.navigate(destination, arguments, navOptions)
                    if (target != null) {
                        if (target == destination) {
                            result = entry
                        } else {
                            val state = navigator.state
                            val targetArguments = target.addInDefaultArgs(entry.arguments)
                            val controller = state.controller
                            result = BackStackEntryFactory.create(
                                controller.context,
                                target,
                                targetArguments,
                                controller.hostLifecycleState(),
                                controller.viewModel
                            )
                        }
                    }
                }
                return result
            }
            9 -> {
                val cause = p1 as Throwable?
                val completer = first as Completer
                // A CancellationException cancels the future with interruption, any other error
                // fails it, and no error sets it to the completed value. Each path marks
                // attemptedSetting first. Tag, future and cancellation future are cleared only
                // when the future accepts the outcome, so a future that is already done keeps
                // those references.
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(cause)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    // getCompleted is reached only when cause is null, that is, when the deferred
                    // finished normally.
                    val value = (second as DeferredResult).getCompleted()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(value)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
                return Unit
            }
            10 -> {
                val focusState = p1 as FocusState
                val state = first as MutableState<Any?>
                // Writing and notifying only on change keeps a repeated identical focus state from
                // reaching the captured callback again.
                if (state.value != focusState) {
                    state.value = focusState
                    (second as com.moloco.sdk.acm.http.a_2).invoke(focusState)
                }
                return Unit
            }
            11 -> {
                val scope = p1 as PlacementScope
                val layerBlock = (second as BlockLayerNode).layerBlock
                // The layer block is read from the node on every call, so a block replaced after
                // this callback was built is still used.
                PlacementScope.placeWithLayer(scope, first as Placeable, layerBlock)
                return Unit
            }
            12 -> {
                val scope = p1 as PlacementScope
                val layerBlock = (second as SimpleLayerNode).layerBlock
                // Same as kind 11, but the layer block comes from a SimpleLayerNode.
                PlacementScope.placeWithLayer(scope, first as Placeable, layerBlock)
                return Unit
            }
            13 -> {
                val builder = p1 as HeadersBuilder
                // The captured headers are appended before the content's own headers, so a name
                // present in both lists the captured values first.
                builder.appendAll(first as Headers)
                builder.appendAll((second as OutgoingContent).headers)
                return Unit
            }
            14 -> {
                val result = p1 as ActivityResult
                // On success the result code and intent data go to the login client's
                // onActivityResult; any other result code finishes the captured activity instead.
                val resultCode = result.resultCode
                // -1 is Activity.RESULT_OK
                if (resultCode == -1) {
                    val client: LoginClient = (first as com.facebook.login.p_2).e()
                    val sdk = com.facebook.o_2.a
                    com.facebook.internal.g_2.k()
                    client.onActivityResult(com.facebook.o_2.i_3, resultCode, result.data)
                } else {
                    (second as FragmentActivity).finish()
                }
                return Unit
            }
            15 -> {
                p1 as Boolean
                // The Boolean argument is only cast and never read, so every call reports
                // completion, with ad info built from a field of the second captured value.
                val ad: MolocoAd = createAdInfo((second as z_2).u)
                (first as B_2).onRewardedVideoCompleted(ad)
                return Unit
            }
            16 -> {
                val event = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2
                val renderer = first as a0_2
                val isF = event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2.f
                val flag = renderer.x
                // Checks run in order and the first match wins; the first three matches only set
                // the renderer's state to true, and the later matches call the captured listener
                // instead.
                if (isF) {
                    flag.updateState(null, true)
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2.b) {
                    flag.updateState(null, true)
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2.d) {
                    flag.updateState(null, true)
                } else {
                    val isH = event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2.h
                    val listener = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.k_2
                    if (isH) {
                        listener.a(true)
                    } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2.c) {
                        listener.a(false)
                    } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2.a) {
                        listener.a()
                    } else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2) {
                        listener.d(event.a)
                    } else if (event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2.g) {
                        event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2.e
                    }
                }
                return Unit
            }
            17 -> {
                val coordinates = p1 as LayoutCoordinates
                val button = first as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val buttonType = button.a
                // Position and size are turned from pixels into density-independent units by
                // dividing by the system display density. For example, at density 2.0 a node at x
                // 100 that is 200 pixels wide gives x 50 and width 100.
                val x = Offset.getX(CoordinateHelpers.positionInRoot(coordinates)).toInt() /
                    Resources.getSystem().displayMetrics.density
                val y = Offset.getY(CoordinateHelpers.positionInRoot(coordinates)).toInt() /
                    Resources.getSystem().displayMetrics.density
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(x, y)
                // The cast requires the coordinates to be a NodeCoordinator so that its measured
                // size can be read.
                val placeable: Placeable = coordinates as NodeCoordinator
                // measuredSize packs the width in the high 32 bits and the height in the low 32 bits
                val height = (placeable.measuredSize and 0xffffffffL).toInt() /
                    Resources.getSystem().displayMetrics.density
                val width = (placeable.measuredSize shr 32).toInt() /
                    Resources.getSystem().displayMetrics.density
                val size = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2(width, height)
                val updated = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2(buttonType, position, size)
                // The callback fires only for a node with positive width and height whose computed
                // info differs from the captured value, so zero-sized layouts are ignored.
                if (height > 0.0f && width > 0.0f && updated != button) {
                    (second as (Any?) -> Any?).invoke(updated)
                }
                return Unit
            }
            18 -> {
                // The state is written before the callback runs, so the callback already sees the
                // new value in the state.
                val info = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                (second as MutableState<Any?>).value = info
                (first as (Any?) -> Any?).invoke(info)
                return Unit
            }
            19 -> {
                val context = p1 as Context
                val ad = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.o_2
                // The view is built from the incoming context and the captured ad; the result must
                // be a View or the cast fails.
                return (first as S_2).invoke(context, ad) as View
            }
            20 -> {
                // The listener is removed whether the job finished normally, failed or was
                // cancelled; the cause is not read.
                val cause = p1 as Throwable?
                val listener = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.i
                (first as PlayerImpl).removeListener(listener)
                return Unit
            }
            21 -> {
                val motionEvent = p1 as MotionEvent
                val actionMasked = motionEvent.actionMasked
                val filter = second as PointerInteropFilter
                // Action 0 is ACTION_DOWN. Only a down event records whether the handler consumed
                // it; every later event goes to the handler without changing the state.
                if (actionMasked == 0) {
                    val handler = filter.onTouchEvent
                    // 2 when the handler consumed the down event, 3 otherwise
                    val state = if (handler.invoke(motionEvent) as Boolean) 2 else 3
                    (first as PointerState).state = state
                } else {
                    val handler = filter.onTouchEvent
                    handler.invoke(motionEvent)
                }
                return Unit
            }
            22 -> {
                // The captured callback is notified first. The message queue is then closed with
                // the cause, so no new messages enter, and the messages already queued are
                // drained.
                val cause = p1 as Throwable?
                (first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.r_2).invoke(cause)
                val actor = second as SimpleActor
                (actor.messageQueue as BufferedChannel).closeOrCancel(cause, false)
                val done = Unit
                // Each pass takes one message without suspending, and a failed receive counts as
                // empty and ends the loop.
                do {
                    var next: Any? = (actor.messageQueue as BufferedChannel).tryReceive()
                    if (next is ChannelFailure) {
                        next = null
                    }
                    // Each drained message's ack completes exceptionally with the cause, or with a
                    // new CancellationException when there is no cause, so no pending ack is left
                    // open.
                    val handled: Unit? = if (next != null) {
                        val message = next as UpdateMessage
                        val error = cause
                            ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        val ack = message.ack
                        ack.makeCompleting(CompletedExceptionally(error, false))
                        done
                    } else {
                        null
                    }
                } while (handled != null)
                return done
            }
            23 -> {
                p1 as DisposableEffectScope
                val context = first as Context
                val applicationContext = context.applicationContext
                val callbacks = second as ConfigurationCallbacks
                // Registration uses the application context rather than the given one; the
                // returned object is built with kind 2 from the original context and the
                // callbacks.
                applicationContext.registerComponentCallbacks(callbacks)
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.a_2(
                    2, context, callbacks
                )
            }
            24 -> {
                val cause = p1 as Throwable?
                val dispatcher = first as UiDispatcher
                val callback = second as FrameCallbackTask
                // The frame callback is dropped from the pending list under the dispatcher's lock,
                // whatever the cause.
                synchronized(dispatcher.lock) {
                    dispatcher.pendingFrameCallbacks.remove(callback)
                }
                return Unit
            }
            25 -> {
                // The task is unregistered from the choreographer whatever the cause.
                val cause = p1 as Throwable?
                (first as FrameClock).choreographer.removeFrameCallback(second as FrameCallbackTask)
                return Unit
            }
            26 -> {
                val owners = p1 as ViewTreeOwners
                val wrapped = first as WrappedComposition
                // A disposed wrapper ignores new owners, and otherwise the content is always saved
                // in lastContent first.
                if (!wrapped.disposed) {
                    val lifecycle: Lifecycle = owners.lifecycleOwner.lifecycle
                    val content = second as ComposableBody
                    wrapped.lastContent = content
                    // On the first call the lifecycle is stored and the wrapper starts observing
                    // it. Later calls set the content directly only when the lifecycle is at least
                    // CREATED; otherwise lastContent alone holds it.
                    if (wrapped.addedToLifecycle == null) {
                        wrapped.addedToLifecycle = lifecycle
                        lifecycle.addObserver(wrapped)
                    } else if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        val body = WrappedContent(wrapped, content, 1)
                        val composable = ComposableBody(-2000640158, true, body)
                        wrapped.original.setContent(composable)
                    }
                }
                return Unit
            }
            27 -> {
                // The task is removed from the handler's queue whatever the cause; a task already
                // run or never posted is unaffected.
                val cause = p1 as Throwable?
                (first as HandlerDispatcher).handler.removeCallbacks(second as PendingTask)
                return Unit
            }
            28 -> {
                p1 as DisposableEffectScope
                val transition = first as Transition
                val child = second as Transition
                // The child is added right away, and the returned object is built with kind 3 from
                // the same pair.
                transition.childTransitions.add(child)
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.a_2(
                    3, transition, child
                )
            }
            else -> {
                p1 as DisposableEffectScope
                val transition = first as Transition
                val animation = second as TransitionAnimation
                // Nothing is registered here; the branch only builds the returned object with kind
                // 4 from the transition and the animation.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.a_2(
                    4, transition, animation
                )
            }
        }
    }
}
