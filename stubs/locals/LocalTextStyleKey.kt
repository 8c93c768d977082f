// Stand-in for a Compose text composition local (invented name locals.LocalTextStyleKey): no value by default.
package locals

import runtime.LocalKey

object LocalTextStyleKey {
    @JvmField val local = LocalKey(null)
}
