/*
 * Models a focus-aware tree. Each LayoutNode keeps its children in a NodeVector, points back to
 * its parent and may name one child as activeChild. addChild sets the back link before storing the
 * child, and NodeUtils.detach removes the parent link, the child entry and the activeChild link
 * together.
 */
package layout

import ui.ModifierChain

/** The focus states of a node, in their fixed order. */
enum class NodeState { Active, ActiveParent, Captured, Deactivated, DeactivatedParent, Inactive }

/** A growable array of child nodes: content holds the first size entries. */
class NodeVector {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(16)
    @JvmField
    var size: Int = 0

    fun add(node: LayoutNode) {
        if (size == content.size) {
            // Doubling keeps appends cheap on average: the 17th add grows the array from 16 slots
            // to 32.
            content = content.copyOf(size * 2)
        }
        content[size++] = node
    }

    fun remove(node: LayoutNode): Boolean {
        for (i in 0 until size) {
            // Identity comparison, so only this exact node is removed, and only its first
            // occurrence if it was added twice.
            if (content[i] === node) {
                // Shifts the later entries down one slot, then nulls the freed last slot so the
                // array keeps no stale reference.
                System.arraycopy(content, i + 1, content, i, size - i - 1)
                content[--size] = null
                return true
            }
        }
        return false
    }
}

/** A node of a layout tree: its children, its parent, its focus state and the child that has focus. */
class LayoutNode {
    @JvmField
    val children = NodeVector()
    @JvmField
    var parent: LayoutNode? = null
    @JvmField
    var state: NodeState = NodeState.Inactive
    @JvmField
    var activeChild: LayoutNode? = null
    /** The modifiers applied to this node. */
    @JvmField
    var modifier: ModifierChain = defaultModifier

    companion object {
        /** The empty chain a node starts with. */
        @JvmField
        val defaultModifier: ModifierChain = ModifierChain()
    }

    fun addChild(child: LayoutNode) {
        child.parent = this
        children.add(child)
    }
}

object NodeUtils {
    /** Takes node out of its parent. */
    @JvmStatic
    fun detach(node: LayoutNode) {
        val parent = node.parent ?: return
        parent.children.remove(node)
        if (parent.activeChild === node) {
            parent.activeChild = null
        }
        node.parent = null
    }
}
