// Stand-in for a kotlinx-coroutines flow internal (invented name collectors.CollectorAdapter): passes each value collected from a SharedFlow (mode 1) or a plain Flow (mode 2) on to the downstream collector.
package collectors

import kotlinx.coroutines.flow.FlowCollector

class CollectorAdapter(@JvmField val downstream: FlowCollector<Any?>, @JvmField val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
