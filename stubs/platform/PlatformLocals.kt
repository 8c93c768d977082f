// Stand-in for Compose's platform composition locals (invented name platform.PlatformLocals): density, font resolver, layout direction and view configuration, with their defaults.
package platform

import font.FontResolver
import runtime.LocalKey
import unit.LayoutDir
import unit.ScreenDensity

object PlatformLocals {
    /**
     * Compose throws when these locals are read without being provided; here each one has a
     * default.
     */
    @JvmField val density = LocalKey(ScreenDensity(1f, 1f))
    @JvmField val fontResolver = LocalKey(FontResolver())
    @JvmField val layoutDirection = LocalKey(LayoutDir.Ltr)
    @JvmField val viewConfig = LocalKey(ViewConfig())
}
