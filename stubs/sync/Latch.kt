// Stand-in for Compose runtime's Latch (invented name sync.Latch): the lock and the continuations waiting on it.
package sync

class Latch {
    @JvmField val lock = Any()
    @JvmField val awaiters: Any = ArrayList<Any?>()
}
