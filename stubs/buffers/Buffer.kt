// Stand-in for ktor-io 2.x's core Buffer (invented name buffers.Buffer; ktor-io 3 on the class path has none): a memory region with read / write positions and a limit.
package buffers

class Buffer(@JvmField val memory: ByteArray) {
    @JvmField val capacity: Int = memory.size
    @JvmField var readPosition: Int = 0
    @JvmField var writePosition: Int = 0
    @JvmField var limit: Int = memory.size

    fun discard(count: Int) {
        require(count >= 0 && readPosition + count <= writePosition) { "Unable to discard $count bytes" }
        readPosition += count
    }

    fun commitWritten(count: Int) {
        require(count >= 0 && writePosition + count <= limit) { "Unable to commit $count bytes" }
        writePosition += count
    }
}
