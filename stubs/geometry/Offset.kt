// Stand-in for Compose's Offset helpers (invented name geometry.Offset): x and y of a packed offset (float bits, x high).
package geometry

object Offset {
    @JvmStatic
    fun getX(packed: Long): Float = java.lang.Float.intBitsToFloat((packed shr 32).toInt())

    @JvmStatic
    fun getY(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
}
