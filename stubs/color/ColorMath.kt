// Stand-in for Compose's Color helpers (compositeOver / luminance; invented name color.ColorMath): sRGB colours packed as Compose does (ARGB in the high 32 bits).
package color

import kotlin.math.pow

object ColorMath {
    /**
     * Reads only 8-bit sRGB channels; Compose also decodes other colour spaces and half-float
     * channels, converting the foreground first.
     */
    private fun channel(color: Long, shift: Int): Float = ((color ushr (32 + shift)) and 0xff).toFloat() / 255f

    private fun pack(a: Float, r: Float, g: Float, b: Float): Long {
        fun c(v: Float): Long = (v.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
        return ((c(a) shl 24) or (c(r) shl 16) or (c(g) shl 8) or c(b)) shl 32
    }

    /** [foreground] composited over [background] (source-over). */
    @JvmStatic
    fun over(foreground: Long, background: Long): Long {
        val fa = channel(foreground, 24)
        val ba = channel(background, 24)
        val a = fa + ba * (1f - fa)
        if (a == 0f) return 0L
        fun mix(shift: Int) = (channel(foreground, shift) * fa + channel(background, shift) * ba * (1f - fa)) / a
        return pack(a, mix(16), mix(8), mix(0))
    }

    /** Relative luminance (0 for black, 1 for white). */
    @JvmStatic
    fun luminance(color: Long): Float {
        fun lin(v: Float): Double = if (v <= 0.04045f) v / 12.92 else ((v + 0.055) / 1.055).pow(2.4)
        val l = 0.2126 * lin(channel(color, 16)) + 0.7152 * lin(channel(color, 8)) + 0.0722 * lin(channel(color, 0))
        return l.toFloat().coerceIn(0f, 1f)
    }
}
