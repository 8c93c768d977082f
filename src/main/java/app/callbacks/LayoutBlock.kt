/*
 * Places a captured list of children when invoked with a placement scope, with kind choosing the
 * style. Kind 0 reads (Placeable, IntPosition) pairs and places each at its packed position with
 * z-index 0. Kind 1 places each Placeable through placeRelative. Any other kind places each at
 * offset (0, 0). The list is read by index and never modified, and every call returns Unit.
 */
package app.callbacks

import kotlin.jvm.internal.Lambda
import layout.Placeable
import layout.PlacementScope
import positions.IntPosition

/** Layout placement block; [kind] selects how each entry of [items] is placed. */
class LayoutBlock(
    val kind: Int,
    val items: ArrayList<*>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as PlacementScope
                val items = this.items
                val size = items.size
                for (i in 0 until size) {
                    // Every element must be a Pair whose second value is an IntPosition, or the
                    // cast throws ClassCastException.
                    val entry = items[i] as Pair<*, *>
                    PlacementScope.placeAt(entry.first as Placeable, (entry.second as IntPosition).packedValue, 0.0f)
                }
                return Unit
            }
            1 -> {
                val scope = p1 as PlacementScope
                val items = this.items
                val size = items.size
                for (i in 0 until size) {
                    PlacementScope.placeRelative(scope, items[i] as Placeable)
                }
                return Unit
            }
            else -> {
                val scope = p1 as PlacementScope
                val items = this.items
                val size = items.size
                for (i in 0 until size) {
                    PlacementScope.place(scope, items[i] as Placeable, 0, 0)
                }
                return Unit
            }
        }
    }
}
