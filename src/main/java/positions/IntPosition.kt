/*
 * Packs two Ints into one Long: of masks y to 32 bits so that a negative y leaves x intact, and
 * of(1, -1) gives back x 1 and y -1.
 */
package positions

/** An x/y position in pixels packed into one Long: x in the high 32 bits, y in the low 32 bits. */
@JvmInline
value class IntPosition(val packedValue: Long) {
    val x: Int get() = (packedValue shr 32).toInt()
    val y: Int get() = packedValue.toInt()

    companion object {
        @JvmStatic
        fun of(x: Int, y: Int): IntPosition = IntPosition((x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL))
    }
}
