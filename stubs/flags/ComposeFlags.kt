// Stand-in for a Compose flag set (invented name flags.ComposeFlags): no flags.
package flags

object ComposeFlags {
    @JvmField val defaultFlags: Int = 0

    /** The packed colour (ARGB in the high 32 bits) with its alpha replaced by [alpha] (0..1). */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long {
        val a = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
        // Only the sRGB layout is handled; Compose keeps other colour spaces' alpha as ten bits in
        // the low half, which this leaves untouched.
        return (color and (0xffL shl 56).inv()) or (a shl 56)
    }
}
