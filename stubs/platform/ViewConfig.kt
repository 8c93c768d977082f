// Stand-in for Compose's ViewConfiguration (invented name platform.ViewConfig): touch timeouts and slop.
package platform

class ViewConfig(@JvmField val longPressTimeoutMillis: Long = 400L, @JvmField val touchSlop: Float = 8f)
