// Stand-in for Compose's LayoutCoordinates (invented name layout.LayoutCoordinates): the packed position in the root.
package layout

interface LayoutCoordinates {
    val rootPosition: Long
}
