// Stand-ins for Compose's node owner and node coordinator (invented names node.Owner, node.NodeCoordinator).
package node

import layout.LayoutCoordinates
import layout.Placeable

interface Owner

open class NodeCoordinator : Placeable(), LayoutCoordinates {
    override var rootPosition: Long = 0L
}
