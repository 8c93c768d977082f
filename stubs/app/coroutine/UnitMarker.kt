// Stand-in for the Unit value a Compose state starts from (invented name app.coroutine.UnitMarker).
package app.coroutine

object UnitMarker {
    @JvmField val instance: Any = kotlin.Unit
}
