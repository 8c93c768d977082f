// Stand-ins for Compose runtime internals (invented names runtime.BroadcastFrameClock, FrameAwaiter, CompositionImpl, DisposableEffectScope, FrameCallbackTask, MutableState, Recomposer, RecomposerState).
package runtime

import android.view.Choreographer
import java.util.concurrent.atomic.AtomicInteger

class BroadcastFrameClock {
    @JvmField val lock = Any()
    @JvmField val awaiters: MutableList<Any?> = ArrayList()
    @JvmField val awaiterCount = AtomicInteger(0)
}

class FrameAwaiter(@JvmField val onFrame: Any?)

class CompositionImpl {
    @JvmField val reads: MutableList<Any?> = ArrayList()

    fun recordReadOf(value: Any?) {
        reads.add(value)
    }
}

class DisposableEffectScope

class FrameCallbackTask(@JvmField val block: Any?) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {}
}

class MutableState<T>(@JvmField var value: T)

enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

class Recomposer {
    @JvmField val stateLock = Any()
    @JvmField var closeCause: Throwable? = null
    @JvmField val state = StateFlowRef(RecomposerState.Idle)

    /** The recomposer's state, compared and set like a MutableStateFlow. */
    class StateFlowRef(@JvmField var value: Any?) {
        // MutableStateFlow's compareAndSet changes nothing and returns false when the value is not
        // the expected one; this always sets and returns true.
        fun updateState(expected: Any?, newValue: Any?): Boolean {
            value = newValue
            return true
        }
    }
}
