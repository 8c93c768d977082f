// Stand-in for kotlinx.coroutines flow internals (Flow / SharedFlow collect, the catch operator and onSubscription's collector) as TaskDispatcher uses them.
package flow

import kotlinx.coroutines.flow.FlowCollector

interface Stream {
    suspend fun collect(collector: FlowCollector<Any?>)
}

interface SharedStream {
    suspend fun collect(collector: FlowCollector<Any?>)
}

object StreamOperators {
    /** Collects upstream into collector; hands back the upstream failure, or null when it finished normally. */
    @JvmStatic
    suspend fun catchErrors(upstream: Stream, collector: FlowCollector<Any?>): Any? {
        // Every throwable is returned, including ones the collector throws and cancellation;
        // kotlinx's catch rethrows those.
        return try {
            upstream.collect(collector)
            null
        } catch (e: Throwable) {
            e
        }
    }
}

/** Forwards every value to collector; action is the onSubscription block run with it. */
class SubscribedCollector(
    private val collector: FlowCollector<Any?>,
    private val action: suspend (FlowCollector<Any?>) -> Unit
) : FlowCollector<Any?> {
    suspend fun onSubscription() = action(collector)

    override suspend fun emit(value: Any?) = collector.emit(value)
}
