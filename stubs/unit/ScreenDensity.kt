// Stand-in for Compose's Density (invented name unit.ScreenDensity): pixels per dp and the font scale.
package unit

data class ScreenDensity(@JvmField val density: Float, @JvmField val fontScale: Float)
