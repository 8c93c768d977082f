/*
 * Applies tree edits to VNode trees in which only GroupNode instances hold children. Inserts,
 * moves and removals change the current group's child list and then invalidate it, and clear
 * empties the root.
 */
package ui.vector

import ui.compose.VNodeApplier

class GroupNodeApplier(root: VNode) : VNodeApplier<VNode>(root) {

    override fun insertTopDown(
        index: Int,
        instance: VNode,
    ) {
        // Children are only inserted bottom-up.
    }

    override fun insertBottomUp(
        index: Int,
        instance: VNode,
    ) {
        val group = current.asGroupNode()
        // An index inside the list replaces the child already there, and any other index appends.
        // With two children, index 1 overwrites the second child and index 2 adds a third.
        if (index < group.children.size) {
            group.children[index] = instance
        } else {
            group.children.add(instance)
        }
        // The new child takes the group's owner before the group is invalidated.
        instance.setOwner(group.owner)
        group.invalidate()
    }

    override fun move(
        from: Int,
        to: Int,
        count: Int,
    ) {
        val group = current.asGroupNode()
        val children = group.children
        // Moving toward the front, each removal leaves the target slot fixed, so to advances to
        // keep the moved block in order.
        if (from > to) {
            var to = to
            repeat(count) {
                val vNode = children.removeAt(from)
                children.add(to, vNode)
                to++
            }
        } else {
            // Removing at from shifts later items down, hence to - 1. With [a,b,c,d], from=0, to=3
            // and count=2, the list becomes [b,c,a,d] and then [c,a,b,d].
            repeat(count) {
                val vNode = children.removeAt(from)
                children.add(to - 1, vNode)
            }
        }
        group.invalidate()
    }

    override fun clear() {
        // This uses root rather than current, so clear always empties the top-level group.
        val group = root.asGroupNode()
        group.remove(0, group.children.size)
    }

    override fun remove(
        index: Int,
        count: Int,
    ) {
        with(current.asGroupNode()) {
            remove(index, count)
        }
    }

    companion object {
        @JvmStatic
        fun VNode.asGroupNode(): GroupNode {
            // Any non-group node fails here with IllegalStateException.
            if (this !is GroupNode) {
                error("Cannot only insert VNode into Group")
            }
            return this
        }
    }
}
