/*
 * A key-input node registers itself with its nearest focus node and links to a parent key-input
 * node through modifier-local reads, so onModifierLocalsUpdated must run before events are routed.
 * onKeyEvent tries its own handler first and, if that returns false, bubbles the event up the
 * parent chain until some node handles it. onPreKeyEvent runs no handler of its own and only
 * forwards to the parent, returning false when there is none.
 */
package ui.keyevent

import android.view.KeyEvent

import focus.FocusModifier
import focus.FocusModifiers

import layout.PositionedListener

import modifierlocal.LocalConsumer
import modifierlocal.LocalProvider
import modifierlocal.LocalReadScope

import node.LayoutNode
import node.NodeWrapper

class KeyInputNode(val keyHandler: (KeyEventHolder) -> Boolean) :
    LocalProvider,
    PositionedListener,
    LocalConsumer {

    override val key: com.moloco.sdk.internal.services.bidtoken.g_2
        get() = KeyInputModifiers.ModifierLocalKeyInput
    /**
     * Provides the node itself, so descendants reading this key find it as their parent.
     */
    override val value: Any
        get() = this
    var parentNode: KeyInputNode? = null
    var focusNode: FocusModifier? = null
    var coordinates: LayoutNode? = null

    override fun onModifierLocalsUpdated(scope: LocalReadScope) {
        with(scope) {
            // Move the registration from the previous focus node to the current one.
            focusNode?.apply { keyInputChildren?.remove(this@KeyInputNode) }
            focusNode = scope.read(FocusModifiers.ModifierLocalParentFocus) as FocusModifier?
            focusNode?.apply { keyInputChildren?.add(this@KeyInputNode) }
            parentNode = scope.read(KeyInputModifiers.ModifierLocalKeyInput) as KeyInputNode?
        }
    }

    override fun onGloballyPositioned(coordinates: NodeWrapper) {
        // Keeps only the layout node from the latest positioning report.
        this.coordinates = coordinates.layoutNode
    }

    fun onPreKeyEvent(event: KeyEvent): Boolean {
        return parentNode?.onPreKeyEvent(event) == true
    }

    fun onKeyEvent(event: KeyEvent): Boolean {
        // Trigger event on self.
        return keyHandler(KeyEventHolder(event)) ||
                // Bubble event to parent key-event listeners.
                (parentNode?.onKeyEvent(event) == true)
    }
}
