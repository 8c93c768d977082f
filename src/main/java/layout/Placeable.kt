/*
 * Records where measured items are placed. Placeable stores its size and its last placement.
 * PlacementScope's static helpers work out a position from a packed long, explicit coordinates or
 * the layout direction, and all of them end in placeAt, which subclasses can override to react to
 * placement.
 */
package layout

/** Something measured that a placement block puts at a position (with a z-index and an optional layer block). */
open class Placeable(@JvmField var width: Int = 0, @JvmField var height: Int = 0) {
    @JvmField
    var x: Int = 0
    @JvmField
    var y: Int = 0
    @JvmField
    var zIndex: Float = 0f
    @JvmField
    var layerBlock: Any? = null

    /** The measured size packed: width in the high 32 bits, height in the low 32 bits. */
    val measuredSize: Long
        get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

    /** Puts this at (x, y) with the given z-index. */
    open fun placeAt(x: Int, y: Int, zIndex: Float) {
        this.x = x
        this.y = y
        this.zIndex = zIndex
    }
}

/**
 * The scope placement blocks run in: its layout direction decides whether relative placement
 * mirrors x within the parent's width.
 */
open class PlacementScope(@JvmField val parentWidth: Int = 0, @JvmField val rtl: Boolean = false) {
    companion object {
        /** Puts placeable at a packed position (x high, y low 32 bits). */
        @JvmStatic
        fun placeAt(placeable: Placeable, packedPosition: Long, zIndex: Float) {
            // Shifting right recovers x, keeping its sign, and toInt keeps only the low 32 bits,
            // which hold y.
            placeable.placeAt((packedPosition shr 32).toInt(), packedPosition.toInt(), zIndex)
        }

        /** Puts placeable at (x, y). */
        @JvmStatic
        fun place(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) {
            // x and y are used as given in either layout direction, at z-index 0.
            placeable.placeAt(x, y, 0f)
        }

        /** Puts placeable at the start: mirrored to the right edge when the scope is right-to-left. */
        @JvmStatic
        fun placeRelative(scope: PlacementScope, placeable: Placeable) {
            // Example: a parent width of 100 and a placeable width of 30 in RTL give x 70, so the
            // right edges line up; y is always 0.
            val x = if (scope.rtl) scope.parentWidth - placeable.width else 0
            placeable.placeAt(x, 0, 0f)
        }

        /** Puts placeable at the origin, keeping the layer block that draws it. */
        @JvmStatic
        fun placeWithLayer(scope: PlacementScope, placeable: Placeable, layerBlock: Any?) {
            placeable.layerBlock = layerBlock
            placeable.placeAt(0, 0, 0f)
        }
    }
}
