// Stand-ins for kotlinx.coroutines internals (invented package coroutines): a failed completion, a finished deferred and a waiting continuation.
package coroutines

class CompletedExceptionally(@JvmField val cause: Throwable, handled: Boolean) {
    @JvmField var handled: Boolean = handled
}

class DeferredResult(@JvmField val value: Any?) {
    fun getCompleted(): Any? = value
}

class PendingContinuation(@JvmField val continuation: Any?)
