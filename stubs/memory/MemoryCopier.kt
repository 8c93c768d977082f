// Stand-in for ktor-io 2.x's Memory.copyTo (invented name memory.MemoryCopier): copies length bytes between buffer memories.
package memory

object MemoryCopier {
    @JvmStatic
    fun copy(source: ByteArray, destination: ByteArray, sourceOffset: Int, length: Int, destinationOffset: Int) {
        System.arraycopy(source, sourceOffset, destination, destinationOffset, length)
    }
}
