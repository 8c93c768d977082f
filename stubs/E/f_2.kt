// Stand-in for a Moloco SDK native-ad flow collector (shrunk name E.f_2): hands each value on to the downstream collector; kind and extra are what the SDK built it with.
package E

import kotlinx.coroutines.flow.FlowCollector

class f_2(val kind: Int, val downstream: FlowCollector<Any?>, val extra: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
