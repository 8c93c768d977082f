// Stand-ins for kotlinx.coroutines channel internals (invented names channels.BufferedChannel, ChannelFailure): a closable queue and its failed-receive marker.
package channels

class BufferedChannel {
    @JvmField val queue = java.util.ArrayDeque<Any?>()
    @JvmField var closeCause: Throwable? = null
    @JvmField var closed = false

    /**
     * cancel is ignored; kotlinx's cancel also drops queued elements.
     */
    fun closeOrCancel(cause: Throwable?, cancel: Boolean): Boolean {
        if (closed) return false
        closed = true
        closeCause = cause
        return true
    }

    /** The next element, or ChannelFailure when there is none. */
    fun tryReceive(): Any? = synchronized(queue) { if (queue.isEmpty()) ChannelFailure else queue.poll() }
}

object ChannelFailure
