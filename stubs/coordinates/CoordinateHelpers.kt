// Stand-in for Compose's LayoutCoordinates.positionInRoot (invented name coordinates.CoordinateHelpers): the packed root position.
package coordinates

import layout.LayoutCoordinates

object CoordinateHelpers {
    @JvmStatic
    fun positionInRoot(coordinates: LayoutCoordinates): Long = coordinates.rootPosition
}
