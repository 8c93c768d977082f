// Stand-ins for Compose's pointer interop (invented names pointer.PointerInteropFilter, PointerState): the touch handler and whether it took the gesture.
package pointer

class PointerInteropFilter(@JvmField val onTouchEvent: (Any?) -> Any?)

class PointerState {
    @JvmField var state: Int = 0
}
