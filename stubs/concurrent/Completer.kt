// Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter.Completer (invented name concurrent.Completer): the future an outcome is set on.
package concurrent

import com.google.common.util.concurrent.SettableFuture

class Completer {
    @JvmField var attemptedSetting: Boolean = false
    @JvmField var tag: Any? = null
    @JvmField var future: FutureRef? = FutureRef()
    @JvmField var cancellationFuture: Any? = null

    /** The future handed out, with its settable delegate. */
    class FutureRef {
        @JvmField val delegate: SettableFuture<Any?> = SettableFuture.create()
    }
}
